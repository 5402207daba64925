/*
 * Lists the children reached from one parent record through a named field, loading the parent
 * first and the children second. load fetches the parent through the session data manager and
 * stores it in parentEntity. Only then does it run the inherited list load, whose loadEntities
 * hook is overridden here to ask for the children of that parent and field. createSaver hands out
 * a saver bound to the same parent and field.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.list;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.EntityChildSaver;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

import def.js.Promise;

import java.util.function.Consumer;

public class ChildListProcessor extends ListProcessor {

	private final String parentEntityName;
	private final Integer parentEntityId;
	private final String childFieldName;

	/**
	 * Stays null until loadParent's promise resolves.
	 */
	private FrontendEntity parentEntity;

	public ChildListProcessor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		// The list's entity name is the destination type of the child field in the model, not the
		// parent's name, so sorting and page ids use the child type.
		super(FrontEndModel.getInstance().getModel().getDestinationEntityName(anEntityName, aChildFieldName));
		parentEntityName = anEntityName;
		parentEntityId = anEntityId;
		childFieldName = aChildFieldName;
	}

	public String getParentEntityName() {
		return parentEntityName;
	}

	public Integer getParentEntityId() {
		return parentEntityId;
	}

	public String getChildFieldName() {
		return childFieldName;
	}

	public FrontendEntity getParentEntity() {
		return parentEntity;
	}

	@Override
	public void load(Consumer<Void> after) throws Exception {
		loadParent(new Consumer<Void>() {

			@Override
			public void accept(Void t) {
				try {
					upperLoad(after);
				} catch (Exception e) {
					ReactStage.getStage().error(e);
				}
			}

		});
	}

	/**
	 * Lets the anonymous callback reach the inherited load, so the children are fetched only after
	 * parentEntity has been set.
	 */
	private void upperLoad(Consumer<Void> after) throws Exception {
		super.load(after);
	}

	public void loadParent(Consumer<Void> after) throws Exception {
		Promise<FrontendEntity> aPromise = ReactSession.getSession().getDataManager().get(parentEntityName,
				parentEntityId);
		aPromise.then(new Consumer<FrontendEntity>() {

			@Override
			public void accept(FrontendEntity anEntity) {
				parentEntity = anEntity;
				after.accept(null);
			}

		});
	}

	@Override
	protected Promise<FrontendEntity[]> loadEntities() throws Exception {
		return ReactSession.getSession().getDataManager().getChilds(parentEntityName, parentEntityId, childFieldName);
	}

	@Override
	public EntityChildSaver createSaver() throws Exception {
		return new EntityChildSaver(parentEntityName, parentEntityId, childFieldName);
	}

}
