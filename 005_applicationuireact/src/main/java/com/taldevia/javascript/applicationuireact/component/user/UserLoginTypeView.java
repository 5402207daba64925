/*
 * Panel with a single email editor bound to the login of the FrontendUserEntity given as the
 * "user" prop. The constructor only loads the layout; the title and the editor are added in init,
 * which runs from componentDidMount.
 */
package com.taldevia.javascript.applicationuireact.component.user;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.util.converter.EmailConverter;

public class UserLoginTypeView extends ReactPanel
{
	private final FrontendUserEntity user;
	/**
	 * Own login value, reached only through the setters; the editor's model reads and writes the
	 * user's login instead.
	 */
	private Email login = null; 

	public UserLoginTypeView(def.js.Object aProps) throws Exception 
	{
		super(aProps,false);	
		user = (FrontendUserEntity)props.$get("user");
		loadLayout();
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
			// Passes null as the last argument of buildEditEmail, as UserLoginPasswordTypeView
			// does for its email field.
			ReactStage.getStage().getComponentProvider().addChild(this,ReactStage.getStage().getComponentProvider().buildEditEmail("username",new ReactModel<String>()
			{
				@Override
				public String getObject()
				{
					// Conversion failures are caught and printed: getObject then returns null, and
					// setObject leaves the user's login as it was.
					try
					{
						return EmailConverter.getInstance().formatAsString(user.getLogin());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					return null;
				}
				@Override
				public void setObject(String aValue)
				{
					try
					{
						user.setLogin(EmailConverter.getInstance().parseFromString(aValue));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			},null));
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
	public FrontendEntity getUser() 
	{
		return user;
	}
}
