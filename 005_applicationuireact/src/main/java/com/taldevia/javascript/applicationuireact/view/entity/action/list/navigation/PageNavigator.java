/*
 * Pagination control for a list component, holding the page index and whether all rows are shown
 * at once ("deployed"). The constructor takes the list from the "list" property and restores state
 * from the parent form's view parameters under "navigation.deploy" and "navigation.index". Each
 * child link calls setCurrentPage or setDeployed, then init, which refreshes an NTableView list
 * and rebuilds every slot. Both setters write back to the view parameters, so the position
 * persists with the form.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation;

import com.taldevia.javascript.applicationui.component.list.PaginatorUtil;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.list.table.NTableView;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.AbstractListPanel;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;

import java.util.ArrayList;

public class PageNavigator extends ReactPanel {

	private final IListComponent listComponent;

	/**
	 * Original page size, captured before any deploy change; used to restore paging when the list
	 * is collapsed.
	 */
	private final long itemPerPage;

	/**
	 * Computed once at construction; init uses it to decide whether links appear, while the
	 * numbered links use the live count.
	 */
	private final long numberOfPage;

	private boolean deployed = false;

	private long currentPage = 0;

	public PageNavigator(def.js.Object aProps) throws Exception {
		super(aProps);
		listComponent = (IListComponent) aProps.$get("list");
		itemPerPage = listComponent.getItemsPerPage();
		numberOfPage = PaginatorUtil.getNumberOfPage(listComponent);
		if (getListComponent().getParentPanel() instanceof AbstractListPanel) {
			final IViewParameters<?> aViewParameters = ((AbstractListPanel) getListComponent()
					.getParentPanel()).getForm().getViewParameters();
			if (aViewParameters != null) {
				// A missing deploy flag defaults to FALSE, and a missing index leaves currentPage
				// at 0.
				deployed = aViewParameters.getBoolean("navigation.deploy",
						Boolean.FALSE);
				final Long aCurrentPage = aViewParameters.getLong(
						"navigation.index", false);
				if (aCurrentPage != null) {
					currentPage = aCurrentPage;
				}
			} else {
				deployed = false;
				currentPage = 0;
			}
			// A page size of Long.MAX_VALUE puts every row on page 0; otherwise setCurrentPage
			// applies the saved index and writes it back.
			if (deployed) {
				getListComponent().setItemsPerPage(Long.MAX_VALUE);
				getListComponent().setCurrentPage(0);
			} else {
				getListComponent().setItemsPerPage(itemPerPage);
				setCurrentPage(currentPage);
			}
		}
		init();
	}

	public void setDeployed() throws Exception {
		// The stored page index is untouched, so collapsing returns to the page last viewed.
		deployed = !deployed;
		if (getListComponent().getParentPanel() instanceof AbstractListPanel) {
			final IViewParameters<?> aViewParameters = ((AbstractListPanel) getListComponent()
					.getParentPanel()).getForm().getViewParameters();
			if (aViewParameters != null) {
				aViewParameters.setBoolean("navigation.deploy", deployed);
			}
		}
		if (deployed) {
			getListComponent().setItemsPerPage(listComponent.getRowCount());
			getListComponent().setCurrentPage(0);
		} else {
			getListComponent().setItemsPerPage(itemPerPage);
			setCurrentPage(currentPage);
		}
	}

	public boolean isDeployed() {
		return deployed;
	}

	/**
	 * Callers keep the index in range; for example, the increment link stops at the last page.
	 */
	public void setCurrentPage(long aPageIndex) throws Exception {
		currentPage = aPageIndex;
		getListComponent().setCurrentPage(currentPage);
		if (getListComponent().getParentPanel() instanceof AbstractListPanel) {
			final IViewParameters<?> aViewParameters = ((AbstractListPanel) getListComponent()
					.getParentPanel()).getForm().getViewParameters();
			if (aViewParameters != null) {
				aViewParameters.setLong("navigation.index", currentPage);
			}
		}
	}

	public void init() throws Exception {
		// An NTableView is re-initialized and auto-updated so its rows follow the new page or page
		// size.
		if (listComponent instanceof NTableView) {
			((NTableView) listComponent).init();
			((NTableView) listComponent).autoUpdate();
		}
		// Every slot first gets an Empty, so slots not rebuilt below are still present but blank.
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("deploy-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("first-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("decrement-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("increment-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("last-link"));
		ReactStage.getStage().getComponentProvider().addChild(this,
				new Empty("navigation-link-list"));
		// With one page or fewer no links appear; when deployed, only the toggle appears.
		if (numberOfPage > 1) {
			ReactStage.getStage().getComponentProvider().addChild(this,
					new PageNavigationDeployLink("deploy-link", this));
			if (!deployed) {
				ReactStage.getStage().getComponentProvider().addChild(this,
						new PageNavigationFirstLink("first-link", this));
				ReactStage.getStage().getComponentProvider().addChild(this,
						new PageNavigationDecrementLink("decrement-link", this));
				ReactStage.getStage().getComponentProvider().addChild(this,
						new PageNavigationIncrementLink("increment-link", this));
				ReactStage.getStage().getComponentProvider().addChild(this,
						new PageNavigationLastLink("last-link", this));
				final ArrayList<Integer> aPageIndexList = new ArrayList<Integer>();
				// One index per page: 3 pages give links for 0, 1 and 2 in a horizontal container.
				for (int aPageIndex = 0; aPageIndex < PaginatorUtil
						.getNumberOfPage(listComponent); aPageIndex++) {
					aPageIndexList.add(aPageIndex);
				}
				ComponentList aNavigationLinkList = ReactStage.getStage().getComponentProvider()
						.buildContainer("navigation-link-list",
								Orientation.HORIZONTAL);
				for (final Integer anIndex : aPageIndexList) {
					aNavigationLinkList.addComponent(new PageNavigationLink(
							"link", this, anIndex));
				}
				ReactStage.getStage().getComponentProvider().addChild(this, aNavigationLinkList);
			}
		}
		// The "list.navigation" label gets the start, end and total positions from PaginatorUtil.
		ReactStage.getStage().getComponentProvider()
				.addChild(
						this,
						ReactStage.getStage().getComponentProvider().buildText(
								"label",
								ReactStage.getStage().getLabelProvider().getLabel(
										ReactSession.getSession().getLanguage(),
										"list.navigation",
										new Object[] {
												Long.valueOf(PaginatorUtil
														.getStart(listComponent)),
												Long.valueOf(PaginatorUtil
														.getEnd(listComponent)),
												Long.valueOf(PaginatorUtil
														.getTotal(listComponent)) })));
	}

	public IListComponent getListComponent() {
		return listComponent;
	}

}
