/*
 * Draws the paging controls for a list component: a toggle that shows every row on one page,
 * first, previous, next and last links, one link per page, and a label with the shown range and
 * total. The page index and the toggle state are read from and written to the view parameters of
 * the owning AbstractListPanel's form, under "navigation.index" and "navigation.deploy", so they
 * survive a rebuild of the navigator. The constructor restores that state into the list before
 * init draws the links. setDeployed and setCurrentPage change the list and store the state, and
 * componentWillReceiveProps redraws the links after a reload.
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

	/* Attributes */
	private final IListComponent listComponent;

	/**
	 * Page size the list had when the navigator was built; collapsing puts it back.
	 */
	private final long itemPerPage;

	/**
	 * Computed before the deploy state changes the page size, so it counts pages at the normal
	 * size; a reload of the rows computes it again while collapsed.
	 */
	private long numberOfPage;

	/**
	 * True while all rows show on one page; only the deploy link and the label are drawn then.
	 */
	private boolean deployed;

	/**
	 * Page chosen in the collapsed view. Deploying leaves it untouched, so collapsing again
	 * returns to that page.
	 */
	private long currentPage;

	/* Constructors */
	public PageNavigator(final def.js.Object aProps) throws Exception {
		super(aProps);
		this.deployed = false;
		this.currentPage = 0;
		this.listComponent = (IListComponent) aProps.$get("list");
		this.itemPerPage = this.listComponent.getItemsPerPage();
		this.numberOfPage = PaginatorUtil.getNumberOfPage(listComponent);
		// State is restored only when the list sits in an AbstractListPanel; otherwise the list
		// keeps its own page size and page.
		if (this.getListComponent().getParentPanel() instanceof AbstractListPanel) {
			IViewParameters<?> aViewParameters = ((AbstractListPanel) this.getListComponent().getParentPanel()).getForm().getViewParameters();
			if (aViewParameters != null) {
				this.deployed = aViewParameters.getBoolean("navigation.deploy", false);
				Long aCurrentPage = aViewParameters.getLong("navigation.index", false);
				if (aCurrentPage != null) {
					this.currentPage = aCurrentPage;
				}
			}
			else {
				this.deployed = false;
				this.currentPage = 0;
			}
			if (this.deployed) {
				// When restored as deployed, the page size is Long.MAX_VALUE so every row fits on
				// page 0 whatever the row count.
				this.getListComponent().setItemsPerPage(Long.MAX_VALUE);
				this.getListComponent().setCurrentPage(0);
			}
			else {
				this.getListComponent().setItemsPerPage(this.itemPerPage);
				// Going through setCurrentPage instead of the list directly also writes the
				// restored index back to the view parameters.
				this.setCurrentPage(this.currentPage);
			}
		}
		// init runs last so the label reads start, end and total after the restored page size and
		// page are in the list.
		this.init();
	}

	/* Methods */
	public void setDeployed() throws Exception {
		// The new state is stored before the list changes, so a navigator built later from the
		// same view parameters starts in it.
		this.deployed = !this.deployed;
		if (this.getListComponent().getParentPanel() instanceof AbstractListPanel) {
			IViewParameters<?> aViewParameters = ((AbstractListPanel) this.getListComponent().getParentPanel()).getForm().getViewParameters();
			if (aViewParameters != null) {
				aViewParameters.setBoolean("navigation.deploy", this.deployed);
			}
		}
		if (this.deployed) {
			// Deploying sizes the page to the current row count and shows page 0; currentPage is
			// kept for the way back.
			this.getListComponent().setItemsPerPage(this.listComponent.getRowCount());
			this.getListComponent().setCurrentPage(0);
		}
		else {
			this.getListComponent().setItemsPerPage(this.itemPerPage);
			this.setCurrentPage(this.currentPage);
		}
	}

	public boolean isDeployed() {
		return this.deployed;
	}

	public void setCurrentPage(final long aPageIndex) throws Exception {
		// The field is set first so a later collapse returns here; the list then gets the index,
		// which is stored when view parameters exist.
		this.currentPage = aPageIndex;
		getListComponent().setCurrentPage(this.currentPage);
		if (this.getListComponent().getParentPanel() instanceof AbstractListPanel) {
			IViewParameters<?> aViewParameters = ((AbstractListPanel) this.getListComponent().getParentPanel()).getForm().getViewParameters();
			if (aViewParameters != null) {
				aViewParameters.setLong("navigation.index", this.currentPage);
			}
		}
	}

	/**
	 * The table draws again after a reload and hands this navigator its props again: the links
	 * and the label then follow the reloaded rows. The table itself is already drawn.
	 */
	@Override
	public void componentWillReceiveProps(def.js.Object nextProps, def.js.Object nextContext) throws Exception {
		// While deployed the count taken at the normal page size is kept, so addLinks decides on
		// the deploy link from the collapsed paging.
		if (!this.deployed) {
			this.numberOfPage = PaginatorUtil.getNumberOfPage(listComponent);
		}
		addLinks();
	}

	@Override
	public void init() throws Exception {
		// A table list is initialised and set to update itself before the links and label read its
		// paging.
		if (this.listComponent instanceof NTableView) {
			((NTableView) this.listComponent).init();
			((NTableView) this.listComponent).autoUpdate();
		}
		addLinks();
	}

	private void addLinks() throws Exception {
		// Every slot first gets an Empty under its key, and the links below reuse those keys, so a
		// slot keeps the Empty when its link is not drawn, as after a reload down to one page or
		// while deployed.
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("deploy-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("first-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("decrement-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("increment-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("last-link"));
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("navigation-link-list"));
		if (this.numberOfPage > 1) {
			ReactStage.getStage().getComponentProvider().addChild(this, new PageNavigationDeployLink("deploy-link", this));
			if (!this.deployed) {
				ReactStage.getStage().getComponentProvider().addChild(this, new PageNavigationFirstLink("first-link", this));
				ReactStage.getStage().getComponentProvider().addChild(this, new PageNavigationDecrementLink("decrement-link", this));
				ReactStage.getStage().getComponentProvider().addChild(this, new PageNavigationIncrementLink("increment-link", this));
				ReactStage.getStage().getComponentProvider().addChild(this, new PageNavigationLastLink("last-link", this));
				ArrayList<Integer> aPageIndexList = new ArrayList<Integer>();
				// One link per page index: with three pages the loop adds links for 0, 1 and 2.
				// The bound is read from PaginatorUtil on each pass, not from numberOfPage.
				for (int aPageIndex = 0; aPageIndex < PaginatorUtil.getNumberOfPage(listComponent); aPageIndex++) {
					aPageIndexList.add(aPageIndex);
				}
				ComponentList aNavigationLinkList = ReactStage.getStage().getComponentProvider().buildContainer("navigation-link-list", Orientation.HORIZONTAL);
				for (Integer anIndex : aPageIndexList) {
					aNavigationLinkList.addComponent(new PageNavigationLink("link", this, anIndex));
				}
				ReactStage.getStage().getComponentProvider().addChild(this, aNavigationLinkList);
			}
		}
		// The list.navigation text for the session language gets start, end and total from
		// PaginatorUtil, and is drawn in both states.
		ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("label", ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "list.navigation", new Object[] {
				PaginatorUtil.getStart(this.listComponent),
				PaginatorUtil.getEnd(this.listComponent),
				PaginatorUtil.getTotal(this.listComponent)
		})));
	}

	public IListComponent getListComponent() {
		return this.listComponent;
	}

}
