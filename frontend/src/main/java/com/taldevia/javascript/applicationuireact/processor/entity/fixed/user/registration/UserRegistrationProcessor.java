/*
 * Create processor for the "user" entity, used for registration. loadEntity obtains a fresh user
 * from the session's user manager, and addEntity submits it through registerUser; getEntity
 * narrows the result to a user entity.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.registration;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;

public class UserRegistrationProcessor extends CreateProcessor
{

  public UserRegistrationProcessor() throws Exception
  {
    super("user");
  }

  @Override
  public FrontendUserEntity getEntity()
  {
    return (FrontendUserEntity)super.getEntity();
  }

  @Override
  protected Promise<FrontendUserEntity> loadEntity() throws Exception
  {
    return ReactSession.getSession().getUserManager().createUser();
  }

  @Override
  protected Promise<FrontendUserEntity> addEntity(FrontendEntity anEntity) throws Exception
  {
    // The cast requires a user entity; any other entity type throws ClassCastException.
    return ReactSession.getSession().getUserManager().registerUser((FrontendUserEntity)anEntity);
  }

}
