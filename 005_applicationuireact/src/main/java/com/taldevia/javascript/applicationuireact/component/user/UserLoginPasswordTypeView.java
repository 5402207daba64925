/*
 * Panel with a login (email) editor and a password editor, both bound to the FrontendUserEntity
 * passed as the "user" prop. The binding goes through ReactModel adapters that convert between the
 * entity's values and the strings the editors show. The constructor presets the user's login and
 * password, loads the layout and builds the children; mounting builds them again.
 */
package com.taldevia.javascript.applicationuireact.component.user;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.util.converter.EmailConverter;
import com.taldevia.javascript.datatype.util.converter.StringConverter;

public class UserLoginPasswordTypeView extends ReactPanel
{
	private final FrontendUserEntity user;
	/**
	 * This panel's own login and password, changed only through its setters; the editors read and
	 * write the user entity, never these fields.
	 */
	private Email login = null; 
	private Password password = null; 

	public UserLoginPasswordTypeView(def.js.Object aProps) throws Exception 
	{
		super(aProps,false);	
		user = (FrontendUserEntity)props.$get("user");
		// The user's values are set before init runs, so the models built there read these values.
		user.setLogin(new Email("user@example.com"));
		user.setPassword("user@example.com");
		loadLayout();
		// Init
		init();
	}	
	@Override
	public void componentDidMount() throws Exception 
	{
		super.componentDidMount();
		// Init
		init();
	}
	public void init() throws Exception 
	{
		// UserName
		{
			ReactStage.getStage().getComponentProvider().addChild(this,ReactStage.getStage().getComponentProvider().buildTitle("user-title", "Login"));
			ReactStage.getStage().getComponentProvider().addChild(this,ReactStage.getStage().getComponentProvider().buildEditEmail("username",new ReactModel<String>()
			{
				@Override
				public String getObject() throws Exception
				{
					// Exceptions from either converter propagate to the caller, unlike
					// UserLoginTypeView, which catches them.
					return EmailConverter.getInstance().formatAsString(user.getLogin());
				}
				@Override
				public void setObject(String aValue) throws Exception
				{
					user.setLogin(EmailConverter.getInstance().parseFromString(aValue));
				}
			},null));
		}
		// Password
		{
			ReactStage.getStage().getComponentProvider().addChild(this,ReactStage.getStage().getComponentProvider().buildTitle("password-title", "Password"));
			ReactStage.getStage().getComponentProvider().addChild(this,ReactStage.getStage().getComponentProvider().buildEditPassword("password",new ReactModel<String>()
			{
				@Override
				public String getObject() throws Exception
				{
					return StringConverter.getInstance().formatAsString(user.getPassword());
				}
				@Override
				public void setObject(String aValue) throws Exception
				{
					user.setPassword(StringConverter.getInstance().parseFromString(aValue));
				}
			},30));
		}
	}
	public Email getLogin() 
	{
		return login;
	}
	public void setLogin(Email login) 
	{
		this.login = login;
	}
	public Password getPassword() 
	{
		return password;
	}
	public void setPassword(Password password) 
	{
		this.password = password;
	}
	public FrontendEntity getUser() 
	{
		return user;
	}
}
