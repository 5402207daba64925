/*
 * Holds the single front-end session: the user, roles and login state, the REST managers and the
 * next view to show, with a UISession delegate behind it. initialize builds it once. When the
 * stage has initialized, the fixed views are registered, the front-end model is loaded, and one
 * REST client is made for the admin, user and data managers; then the caller's callback runs.
 * login chains the user, the roles and the entity-view registration through promises, and logout
 * clears the user state. Routes map "/" and each workflow view identifier to the scene processor,
 * and the reload methods refresh the model or the workflow through the admin manager.
 */
package com.taldevia.javascript.applicationuireact.session;

import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserRoleEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmetamodel.model.entity.ListType;
import com.taldevia.javascript.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.javascript.applicationmodel.Model;
import com.taldevia.javascript.applicationmodel.field.ModelFieldChecker;
import com.taldevia.javascript.applicationui.session.IUISessionWrapper;
import com.taldevia.javascript.applicationui.session.UISession;
import com.taldevia.javascript.applicationuireact.component.data.AdminManager;
import com.taldevia.javascript.applicationuireact.component.data.DataManager;
import com.taldevia.javascript.applicationuireact.component.data.UserManager;
import com.taldevia.javascript.applicationuireact.processor.ReactSceneProcessor;
import com.taldevia.javascript.applicationuireact.rest.client.RestClient;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.ReactViewProvider;
import com.taldevia.javascript.applicationuireact.view.entity.action.create.CreateEntityForm;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.delete.DeleteEntityForm;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.display.DisplayEntityForm;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.display.FileDataDetailForm;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.edit.EditEntityForm;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.NTableDisplayForm;
import com.taldevia.javascript.applicationuireact.view.fixed.dashboard.DashboardForm;
import com.taldevia.javascript.applicationuireact.view.fixed.home.unlogged.UnloggedHomeForm;
import com.taldevia.javascript.applicationuireact.view.fixed.home.unlogged.UnloggedHomeTemplateForm;
import com.taldevia.javascript.applicationuireact.view.fixed.legalnotice.LegalNoticeForm;
import com.taldevia.javascript.applicationuireact.view.fixed.user.account.UserAccountDisplayForm;
import com.taldevia.javascript.applicationuireact.view.fixed.user.account.UserAccountEditForm;
import com.taldevia.javascript.applicationuireact.view.fixed.user.login.UserLoginForm;
import com.taldevia.javascript.applicationuireact.view.fixed.user.password.modify.UserPasswordModifyForm;
import com.taldevia.javascript.applicationuireact.view.fixed.user.password.reset.UserPasswordResetForm;
import com.taldevia.javascript.applicationuireact.view.fixed.user.registration.UserRegistrationForm;
import com.taldevia.javascript.applicationworkflow.Workflow;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.jsx.UIJSXComponent;
import com.taldevia.javascript.react.instance.ReactInstance;
import com.taldevia.javascript.util.Util;

import def.js.Array;
import def.js.Promise;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

public class ReactSession implements IUISessionWrapper {
	// ------------------------------------------------------------------------
	// ATTRIBUTES
	// ------------------------------------------------------------------------
	// Members
	private static ReactSession session = null;
	// Delegate
	private final UISession internalSession;
	// View management
	private IReactView nextView = null;

	// Others
	private String apiUrl = null;
	/**
	 * One client, built from the stage's API URL and shared by all three managers, so every
	 * manager request uses the same base URL.
	 */
	private RestClient apiClient = null;
	// Managers
	private AdminManager adminManager = null;
	private UserManager userManager = null;
	private DataManager dataManager = null;
	// User data
	private boolean logged = false;
	private FrontendUserEntity user = null;
	/**
	 * Null before login and after logout. isAdmin and isUser iterate over it, so the roles must
	 * have been loaded before either is called.
	 */
	private List<FrontendUserRoleEntity> userRoles = null;

	// ------------------------------------------------------------------------
	// INITIALIZATION
	// ------------------------------------------------------------------------

	private ReactSession(Consumer<Void> after) throws Exception {
		// The delegate is given this wrapper, so it can reach the user and login state through it.
		internalSession = new UISession(this);
		// Everything below waits for the stage, because the view provider comes from the stage's
		// navigator and the API URL from the stage itself.
		ReactStage.staticInitialize(new Consumer<Void>() {
			@Override
			public void accept(Void t) {
				try {
					ReactViewProvider aViewProvider = ReactStage.getStage().getNavigator().getViewProvider();
					// Fixed views
					aViewProvider.registerView("view.dashboard", ReactInstance.fromClass(DashboardForm.class),
							DashboardForm.class.getSimpleName());
					aViewProvider.registerView("view.legalnotice", ReactInstance.fromClass(LegalNoticeForm.class),
							LegalNoticeForm.class.getSimpleName());
					aViewProvider.registerView("view.home.unlogged", ReactInstance.fromClass(UnloggedHomeForm.class),
							UnloggedHomeForm.class.getSimpleName());
					// This view is registered under the key "templateform", not under a key in the
					// "view." form.
					aViewProvider.registerView("templateform",
							ReactInstance.fromClass(
									UnloggedHomeTemplateForm.class),
							UnloggedHomeTemplateForm.class.getSimpleName());
					aViewProvider.registerView("view.user.login", ReactInstance.fromClass(UserLoginForm.class),
							UserLoginForm.class.getSimpleName());
					aViewProvider.registerView("view.user.account.edit",
							ReactInstance.fromClass(UserAccountEditForm.class),
							UserAccountEditForm.class.getSimpleName());
					aViewProvider.registerView("view.user.account.display",
							ReactInstance.fromClass(UserAccountDisplayForm.class),
							UserAccountDisplayForm.class.getSimpleName());
					aViewProvider.registerView("view.user.password.modify",
							ReactInstance.fromClass(UserPasswordModifyForm.class),
							UserPasswordModifyForm.class.getSimpleName());
					aViewProvider.registerView("view.user.password.reset",
							ReactInstance.fromClass(UserPasswordResetForm.class),
							UserPasswordResetForm.class.getSimpleName());
					aViewProvider.registerView("view.user.registration",
							ReactInstance.fromClass(UserRegistrationForm.class),
							UserRegistrationForm.class.getSimpleName());
					// Model and data access
					FrontEndModel.initialize();
					apiUrl = ReactStage.getStage().getApplicationApiUrl();
					apiClient = new RestClient(apiUrl);
					// The managers are built last, so getAdminManager, getUserManager and
					// getDataManager return null until this callback has got this far.
					adminManager = new AdminManager(apiClient);
					userManager = new UserManager(apiClient);
					dataManager = new DataManager(apiClient);
					// OK
					after.accept(null);
				} catch (Exception e) {
					// On failure the error is rethrown, for the stage to report; `after` is not called.
					throw new RuntimeException(e);
				}
			}
		});
	}

	public static void initialize(Consumer<Void> atend) throws Exception {
		// session is assigned when the constructor returns, while the managers are filled in only
		// by the stage callback.
		session = new ReactSession(atend);
	}

	/**
	 * The root route comes first, then one route per workflow view identifier. For example, the
	 * identifier "view.dashboard" yields the path "/view.dashboard". Every route renders
	 * ReactSceneProcessor.
	 */
	public static Array<UIJSXComponent> getRoutes() throws Exception {
		Array<UIJSXComponent> aRoutes = new Array<UIJSXComponent>();
		aRoutes.push(createRootRoute());
		for (String aViewIdentifier : ReactStage.getStage().getWorkflow().getViews().keySet()) {
			aRoutes.push(createRoute(aViewIdentifier));
		}
		return aRoutes;
	}

	private static UIJSXComponent createRootRoute() {
		return new UIJSXComponent("route", ReactInstance.fromName("Route"), new def.js.Object() {
			{
				// exact keeps "/" from matching every other path, since React Router otherwise
				// matches by path prefix.
				$set("exact", true);
				$set("path", "/");
				$set("component", ReactInstance.fromClass(ReactSceneProcessor.class));
			}
		});
	}

	private static UIJSXComponent createRoute(String aPath) {
		return new UIJSXComponent("route", ReactInstance.fromName("Route"), new def.js.Object() {
			{
				// No exact flag is set, so this route also matches longer paths that begin with
				// this one.
				$set("path", "/" + aPath);
				$set("component", ReactInstance.fromClass(ReactSceneProcessor.class));
			}
		});
	}

	public IReactView getNextView() {
		return nextView;
	}

	public void setNextView(IReactView aView) {
		nextView = aView;
	}

	@Override
	public UISession getInternalSession() {
		return internalSession;
	}

	public static ReactSession getSession() {
		return session;
	}

	public AdminManager getAdminManager() {
		return adminManager;
	}

	public UserManager getUserManager() {
		return userManager;
	}

	public DataManager getDataManager() {
		return dataManager;
	}

	@Override
	public FrontendUserEntity getUser() {
		return user;
	}

	@Override
	public List<? extends FrontendUserRoleEntity> getUserRoles() {
		return userRoles;
	}

	@Override
	public boolean isAdmin() throws Exception {
		// Returns true at the first admin role and false for an empty list.
		for (FrontendUserRoleEntity aRole : userRoles) {
			if (aRole.isAdmin()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isUser() throws Exception {
		// Same scan as isAdmin, testing isUser on each role.
		for (FrontendUserRoleEntity aRole : userRoles) {
			if (aRole.isUser()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getLanguage() {
		// The language is fixed to French for every user.
		return LanguageCode.FR.name();
	}

	@Override
	public boolean isLogged() {
		return logged;
	}

	@Override
	public String getIdentifier() throws Exception {
		// The choice rests on logged, not on user. During login, when user is already set but the
		// roles have not arrived, the result is still "unlogged".
		if (isLogged()) {
			return user.getLogin().getValue();
		} else {
			return "unlogged";
		}
	}

	@Override
	public void login(Email aLogin, String aPassword, Consumer<Object> onError, Consumer<Void> after) throws Exception {
		// Login takes three steps in this order: the user, then the roles, then the entity views.
		// A failed request ends in onError.
		// logged becomes true only after the roles arrive. Between the steps getUser() is already
		// set while isLogged() is still false.
		Promise<FrontendUserEntity> aUserPromise = getUserManager().login(aLogin, aPassword, onError);
		// Each then has its own Catch(onError), so a rejected user request and a rejected roles
		// request both end in onError.
		aUserPromise.then(new Consumer<FrontendUserEntity>() {
			@Override
			public void accept(FrontendUserEntity aUser) {
				user = aUser;
				try {
					Promise<FrontendUserRoleEntity[]> aUserRolesPromise = getUserManager().retrieveUserRoles();
					aUserRolesPromise.then(new Consumer<FrontendUserRoleEntity[]>() {
						@Override
						public void accept(FrontendUserRoleEntity[] aUserRoles) {
							// The roles are copied into a fresh list, which replaces any earlier
							// one.
							userRoles = new ArrayList<FrontendUserRoleEntity>();
							for (FrontendUserRoleEntity aRole : aUserRoles) {
								userRoles.add(aRole);
							}
							// logged is set before the views are registered, so it is already true
							// if registration fails.
							logged = true;
							try {
								// Register default views
								registerDefaultViews();
								// OK
								after.accept(null);
							} catch (Exception e) {
								// An exception from registerDefaultViews or from after is printed
								// and passed to onError, and logged stays true.
								e.printStackTrace();
								onError.accept(e);
							}
						}
					}).Catch(onError);
				} catch (Exception e) {
					// An exception while starting the roles request goes to onError; user stays
					// set and logged stays false.
					e.printStackTrace();
					onError.accept(e);
				}
			}
		}).Catch(onError);
	}

	/**
	 * Adds the display, file-data detail, edit, create and delete views for every model entity.
	 * List views are added only for root, indicator and colored-indicator entities. Each view key
	 * comes from EntityViewType and the entity name.
	 */
	private void registerDefaultViews() throws Exception {
		// Register default views for acces to entities
		ReactViewProvider aViewProvider = ReactStage.getStage().getNavigator().getViewProvider();
		// The front-end model must already be loaded; the stage callback in the constructor
		// initializes it before any login can happen.
		Collection<FrontEndModelEntity> anEntities = FrontEndModel.getInstance().getEntities().values();
		// A null or empty entity collection registers no views at all.
		if (!Util.isCollectionEmptyOrNull(anEntities)) {
			for (FrontEndModelEntity anEntity : anEntities) {
				// Root entity
				if (anEntity.getEntity().isRoot() || anEntity.getEntity().isIndicator()
						|| anEntity.getEntity().isColoredIndicator()) {
					ListType aListType = anEntity.getEntity().getProperties().getDisplayProperties().getListType();
					if (aListType == null) {
						aListType = ListType.TABLE;
					}

					// Every qualifying entity gets its list view from NTableDisplayForm.
					aViewProvider.registerView(EntityViewType.list(anEntity.getEntity().getName()),
							ReactInstance.fromClass(NTableDisplayForm.class), NTableDisplayForm.class.getSimpleName());
				}
				// These five views are registered for every entity, whatever its kind.
				aViewProvider.registerView(EntityViewType.display(anEntity.getEntity().getName()),
						ReactInstance.fromClass(DisplayEntityForm.class), DisplayEntityForm.class.getSimpleName());
				aViewProvider.registerView(EntityViewType.fileDataDetail(anEntity.getEntity().getName()),
						ReactInstance.fromClass(FileDataDetailForm.class), FileDataDetailForm.class.getSimpleName());
				aViewProvider.registerView(EntityViewType.edit(anEntity.getEntity().getName()),
						ReactInstance.fromClass(EditEntityForm.class), EditEntityForm.class.getSimpleName());
				aViewProvider.registerView(EntityViewType.create(anEntity.getEntity().getName()),
						ReactInstance.fromClass(CreateEntityForm.class), CreateEntityForm.class.getSimpleName());
				aViewProvider.registerView(EntityViewType.delete(anEntity.getEntity().getName()),
						ReactInstance.fromClass(DeleteEntityForm.class), DeleteEntityForm.class.getSimpleName());
				// Sub entities
				List<String> aFieldNameList = FrontEndModel.getInstance().getModel()
						.getVisibleFieldNames(anEntity.getEntity().getName());
				// Relation fields that are single or multiple children get an extra create view,
				// keyed by entity and field name; multiple children also get a list view.
				if (!Util.isCollectionEmptyOrNull(aFieldNameList)) {
					for (String aFieldName : aFieldNameList) {
						FrontEndModelField aField = FrontEndModel.getInstance()
								.getEntity(anEntity.getEntity().getName()).getField(aFieldName);
						// Field names with no matching front-end field, and fields that are not
						// relations, are skipped.
						if (aField != null && ModelFieldChecker.isFieldRelation(aField.getField())) {
							// Multiple children are tested before single children, so a field that
							// passes both checks gets the multiple-child views. A relation that is
							// neither kind gets no extra view.
							if (ModelFieldChecker.isFieldChildMultiple(aField.getField())) {
								aViewProvider.registerView(
										EntityViewType.create(anEntity.getEntity().getName(), aFieldName),
										ReactInstance.fromClass(CreateEntityForm.class),
										CreateEntityForm.class.getSimpleName());
								aViewProvider.registerView(
										EntityViewType.childList(anEntity.getEntity().getName(), aFieldName),
										ReactInstance.fromClass(NTableDisplayForm.class),
										NTableDisplayForm.class.getSimpleName());
							} else if (ModelFieldChecker.isFieldChildSingle(aField.getField())) {
								aViewProvider.registerView(
										EntityViewType.create(anEntity.getEntity().getName(), aFieldName),
										ReactInstance.fromClass(CreateEntityForm.class),
										CreateEntityForm.class.getSimpleName());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The reloaded document goes to Model.reload, the front-end model is built again from it,
	 * then after runs.
	 */
	public void reloadModel(Consumer<Void> after) throws Exception {
		// If the callback throws, the exception is printed and after does not run. A rejected
		// request never reaches this callback, so after does not run in that case either.
		getAdminManager().reloadModel().then(new Consumer<def.js.Object>() {
			@Override
			public void accept(def.js.Object aModel) {
				try {
					Model.reload(aModel);
					FrontEndModel.reload();
					after.accept(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void reloadWorkflow(Consumer<Void> after) throws Exception {
		// The reloaded workflow document goes to Workflow.reload, and the front-end model is then
		// rebuilt as in reloadModel. If this throws, the exception is printed and after does not
		// run.
		getAdminManager().reloadWorkflow().then(new Consumer<def.js.Object>() {
			@Override
			public void accept(def.js.Object aWorkflow) {
				try {
					Workflow.reload(aWorkflow);
					FrontEndModel.reload();
					after.accept(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void logout() throws Exception {
		// The user manager's logout is called first, then the local state is cleared. After this,
		// isAdmin and isUser need a new login or refreshUser before they are called.
		getUserManager().logout();
		logged = false;
		user = null;
		userRoles = null;
	}

	public void refreshUser() throws Exception {
		// The user request and the roles request run side by side with no order between them, so
		// either field may change first. logged is left as it is, and neither request has a
		// failure handler here.
		Promise<FrontendUserEntity> aUserPromise = getUserManager().retrieveUser();
		aUserPromise.then(new Consumer<FrontendUserEntity>() {
			@Override
			public void accept(FrontendUserEntity aUser) {
				user = aUser;
			}
		});
		Promise<FrontendUserRoleEntity[]> aUserRolesPromise = getUserManager().retrieveUserRoles();
		aUserRolesPromise.then(new Consumer<FrontendUserRoleEntity[]>() {
			@Override
			public void accept(FrontendUserRoleEntity[] aUserRoles) {
				// The roles list is replaced wholesale, as in login.
				userRoles = new ArrayList<FrontendUserRoleEntity>();
				for (FrontendUserRoleEntity aRole : aUserRoles) {
					userRoles.add(aRole);
				}
			}
		});
	}

	public String processForReplacement(String aContent) throws Exception {
		// Search first ${pattern}
		int start = aContent.indexOf("${");
		if (start >= 0) {
			// The closing brace is searched for from start, and without one nothing is done. For
			// example, "Hi ${user.name}!" gives start 3 and end 14, so the token is "${user.name}"
			// and the pattern is "user.name".
			int end = aContent.indexOf("}", start);
			if (end > 0) {
				String aToken = aContent.substring(start, end + 1);
				// Remove ${ prefix and } suffix
				String aPattern = aToken.substring(2, aToken.length() - 1);
				// Compute javascript
				String aFullName = user.getFirstName() + " " + user.getLastName();
				StringBuilder script = new StringBuilder();
				script.append("\nfunction display()");
				script.append("\n{");
				// The script text defines display(). It exposes the user's JSON, with a name field
				// of the first and last name joined by a space, wraps it as session.user, and
				// returns the pattern as a JavaScript expression.
				script.append("\n\tvar user=" + user.getData().getJson().toString() + ";");
				script.append("\n\tuser.name='" + aFullName + "';");
				script.append("\n\tvar session={'user': user};");
				script.append("\n\treturn " + aPattern + ";");
				script.append("\n}");
			}
		}
		return aContent;
	}
}
