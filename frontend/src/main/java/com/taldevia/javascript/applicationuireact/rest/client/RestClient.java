/*
 * Calls a server's REST endpoints through axios instances that each pair one base URL with a path
 * under the root (below, R stands for rootUrl): login, user management, model and workflow, entity
 * data, images and events. The constructor builds the login, user-management and model instances.
 * A successful login stores the returned bearer token and builds the logout, data and event
 * instances, and logout drops those three again, so calls that use them need a prior successful
 * login. Most request methods await one axios request, pass a failure to the caller's error
 * consumer or a default logger, and turn a 200 response into a domain object or raw JSON;
 * getChilds, add and login finish by delegating to another request method. Requests that need
 * authorization get the stored token as a Bearer header added per call.
 */
package com.taldevia.javascript.applicationuireact.rest.client;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserRoleEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.bridge.axios.AxiosInstance;
import com.taldevia.javascript.bridge.axios.AxiosResponse;
import com.taldevia.javascript.bridge.axios.BridgeAxios;
import com.taldevia.javascript.bridge.axios.ResponseType;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.util.converter.IntegerConverter;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;
import def.js.ArrayBuffer;
import def.js.Promise;
import def.js.Uint8Array;

import java.util.function.Consumer;

import jsweet.lang.Async;
import jsweet.util.Lang;

public class RestClient {

	public static final Logger logger = Logger.getLogger(RestClient.class.getName());

	/**
	 * Root that every base URL extends by appending a segment such as "/login" or "/api", so it
	 * should carry no trailing slash; it also appears in the debug and error messages.
	 */
	private final String rootUrl;

	/**
	 * Built once in the constructor and kept for the client's whole lifetime; these three
	 * instances work before any login.
	 */
	private AxiosInstance loginApi = null;
	private AxiosInstance userManagementApi = null;
	private AxiosInstance modelApi = null;
	/**
	 * Bearer token from the last successful login, stored trimmed; addAuthenticationToken reads it
	 * at each call, so configs built after a new login carry the new value.
	 */
	private String authenticationToken = null;
	/**
	 * Null until internalLogin runs and set back to null by internalLogout; every method that uses
	 * this instance, dataApi or eventApi therefore needs a successful login first.
	 */
	private AxiosInstance logoutApi = null;
	private AxiosInstance dataApi = null;
	private AxiosInstance eventApi = null;

	/**
	 * Only stores the root and builds the instances that need no session; no request is sent here.
	 */
	public RestClient(final String aRootUrl) throws Exception {

		super();

		rootUrl = aRootUrl;

		logger.info("RootUrl:" + rootUrl);

		loginApi = createLoginApi();
		userManagementApi = createUserManagementApi();
		modelApi = createModelApi();

	}

	/**
	 * Each create method hands axios.create a plain JavaScript object whose baseURL is the root
	 * plus a fixed segment, and later request paths resolve against it, so a post to "/login" here
	 * goes to R/login/login.
	 */
	private AxiosInstance createLoginApi() {
		return BridgeAxios.axios.create(new def.js.Object() {
			{
				this.$set("baseURL", rootUrl + "/login");
			}
		});
	}

	private AxiosInstance createUserManagementApi() {
		return BridgeAxios.axios.create(new def.js.Object() {
			{
				this.$set("baseURL", rootUrl + "/user-management");
			}
		});
	}

	private AxiosInstance createModelApi() {
		return BridgeAxios.axios.create(new def.js.Object() {
			{
				this.$set("baseURL", rootUrl + "/model");
			}
		});
	}

	/**
	 * Same base as loginApi, but this instance is built on login and cleared on logout, so its
	 * lifetime follows the session rather than the client.
	 */
	private AxiosInstance createLogoutApi() {
		return BridgeAxios.axios.create(new def.js.Object() {
			{
				this.$set("baseURL", rootUrl + "/login");
			}
		});
	}

	private AxiosInstance createDataApi() {
		return BridgeAxios.axios.create(new def.js.Object() {
			{
				this.$set("baseURL", rootUrl + "/api");
			}
		});
	}

	/**
	 * The only instance with withCredentials set, so the browser sends its cookies and credentials
	 * on cross-origin requests; calls through it add no Authorization header.
	 */
	private AxiosInstance createEventApi() {
		return BridgeAxios.axios.create(new def.js.Object() {
			{
				this.$set("baseURL", rootUrl + "/event");
				this.$set("withCredentials", true);
			}
		});
	}

	/**
	 * Mutates and returns the given request config, setting its headers to a new object holding
	 * only the Authorization entry, so any headers already on the config are replaced. The token
	 * is read when this runs; before any login it is null and the header reads "Bearer null".
	 */
	private def.js.Object addAuthenticationToken(final def.js.Object anObject) {

		anObject.$set("headers", new def.js.Object() {
			{
				$set("Authorization", "Bearer " + authenticationToken);
			}
		});

		return anObject;

	}

	/**
	 * Stores the token before building the instances, though none of them copies it, since the
	 * header is added per request. Each login replaces all three instances, so a repeated login
	 * needs no logout in between.
	 */
	private void internalLogin(final String anAuthenticationToken) throws Exception {

		authenticationToken = anAuthenticationToken;
		
		logoutApi = createLogoutApi();
		dataApi = createDataApi();
		eventApi = createEventApi();
		
	}

	/**
	 * Drops only the session instances; the token field keeps its value, and loginApi,
	 * userManagementApi and modelApi stay usable.
	 */
	private void internalLogout() {

		logoutApi = null;
		dataApi = null;
		eventApi = null;
		
	}

	/**
	 * Posts the credentials as JSON, takes the response body as the bearer token, opens the
	 * session with it and resolves to the user fetched by retrieveUser with the same error
	 * consumer.
	 */
	@Async
	public Promise<FrontendUserEntity> login(final Email aLogin, final String aPassword, final Consumer<Object> onError)
			throws Exception {

		// A null onError is replaced by a consumer that casts the error to Error and logs its
		// message; the same pattern opens every request method below, so callers may pass null to
		// get logging only.
		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "/login";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		// Lang.await suspends this async method until the axios promise settles. Catch hands a
		// rejection to finalOnError, and since the consumer returns nothing, a failed request
		// settles with no value, so aResponse becomes null instead of the rejection propagating.
		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(loginApi.post(anUrl, new def.js.Object() {
					{
						this.$set("username", aLogin.getValue());
						this.$set("password", aPassword);
					}
				}, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		// A null here means the request failed and onError has already run, so the caller sees
		// both the callback and this exception.
		if (aResponse != null) {

			if (aResponse.status == 200) {

				// The body is cast to a string and trimmed, so surrounding whitespace such as a
				// trailing newline never reaches the Authorization header.
				final String anAuthenticationToken = (String) aResponse.$get("data");

				internalLogin(anAuthenticationToken.trim());

				// Returning the promise from an async method lets the caller's await resolve to
				// the user itself.
				return retrieveUser(finalOnError);

			} else {
				// Any status other than 200 that still resolves ends here; the message comes from
				// a "message" response header and is null when the server sends none.
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Sends the current token to the logout endpoint and clears the session instances only on a
	 * 200; it uses logoutApi, so it must follow a successful login.
	 */
	@Async
	public void logout(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "/logout";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(logoutApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				// Only a 200 ends the session locally; any other outcome leaves the data and event
				// instances in place.
				internalLogout();

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	
	
	
	/**
	 * Resolves to the raw JSON body without conversion and sends no token. The path already starts
	 * with "/model", so against modelApi's base the request goes to R/model/model/get.
	 */
	@Async
	public Promise<def.js.Object> getModel(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/model/get";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(modelApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				// Lang.asyncReturn hands the value out of the async method as the Promise's
				// result.
				return Lang.asyncReturn(aResponse.data);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}
	
	/**
	 * Same flow as getModel, against R/model/model/reload.
	 */
	@Async
	public Promise<def.js.Object> reloadModel(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/model/reload";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(modelApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(aResponse.data);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}
	
	/**
	 * Also goes through modelApi, so the full address is R/model/workflow/get; the body is
	 * returned as it came.
	 */
	@Async
	public Promise<def.js.Object> getWorkflow(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/workflow/get";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(modelApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(aResponse.data);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}
	
	
	
	/**
	 * Same flow as getWorkflow, against R/model/workflow/reload.
	 */
	@Async
	public Promise<def.js.Object> reloadWorkflow(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/workflow/reload";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(modelApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(aResponse.data);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}
	

	/**
	 * GETs "/create" from the user-management base with no token and wraps the JSON body in a
	 * FrontendUserEntity.
	 */
	@Async
	public Promise<FrontendUserEntity> createUser(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/create";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(new FrontendUserEntity(aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Posts the user's JSON to "/register" without a token and resolves to a new
	 * FrontendUserEntity built from the response body rather than to aUser.
	 */
	@Async
	public Promise<FrontendUserEntity> registerUser(final FrontendUserEntity aUser, final Consumer<Object> onError)
			throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/register";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.post(anUrl, aUser.getJson(), new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(new FrontendUserEntity(aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Posts the user's JSON to "/update-user" without a token; the Promise resolves to null on a
	 * 200 and the response body is ignored.
	 */
	@Async
	public Promise<Void> updateUser(final FrontendUserEntity aUser, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/update-user";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.post(anUrl, aUser.getJson(), new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(null);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Fetches the user tied to the current token; login calls it right after storing the token,
	 * and it also works alone later because userManagementApi exists without a session. A 401 gets
	 * a message naming the path instead of the header message.
	 */
	@Async
	public Promise<FrontendUserEntity> retrieveUser(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "/retrieve-user";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(new FrontendUserEntity(aResponse.data));

			} else if (aResponse.status == 401) {

				throw new Exception("Unauthorized(401):" + anUrl);

			} else {

				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);

			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Like retrieveUser but expects a JSON array.
	 */
	@Async
	public Promise<FrontendUserRoleEntity[]> retrieveUserRoles(final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/retrieve-user-roles";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				// The double cast through Object only changes the static type, so getEntityArray
				// can turn each element into a FrontendUserRoleEntity.
				return Lang.asyncReturn(FrontendUserRoleEntity.getEntityArray((Array<def.js.Object>) (Object) aResponse.data));

			} else if (aResponse.status == 401) {

				throw new Exception("Unauthorized(401):" + anUrl);

			} else {

				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);

			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Sends the login's value as the last path segment, inserted as it is without URI encoding,
	 * and sends no token. A 200 resolves with nothing; any other resolved status throws with the
	 * header message.
	 */
	@Async
	public void unregisterUser(final Email aLogin, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "/unregister/" + aLogin.getValue();

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			// Success needs no further work, so this branch is left empty.
			if (aResponse.status == 200) {

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Same shape as unregisterUser, but with the bearer token attached.
	 */
	@Async
	public void activateUser(final Email aLogin, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "/activate-user/" + aLogin.getValue();

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Same shape as unregisterUser, also without a token, against "/reset-password/" plus the
	 * login value.
	 */
	@Async
	public void resetPassword(final Email aLogin, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "/reset-password/" + aLogin.getValue();

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(userManagementApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	
	
	
	
	/**
	 * Lists every instance of an entity type with the token attached; the name is lowercased for
	 * the path, so "Customer" requests R/api/customer/all.
	 */
	@Async
	public Promise<FrontendEntity[]> getAll(final String anEntityName, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/" + anEntityName.toLowerCase() + "/all";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(FrontendEntity.getEntityArray((Array<def.js.Object>) (Object) aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Facade variant without a token: "Customer" requests R/api/customer-facade/all, still through
	 * dataApi, which only exists after login.
	 */
	@Async
	public Promise<FrontendEntity[]> getAllFacade(final String anEntityName, final Consumer<Object> onError)
			throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		final String anUrl = "/" + anEntityName.toLowerCase() + "-facade" + "/all";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(FrontendEntity.getEntityArray((Array<def.js.Object>) (Object) aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Looks up, in the FrontEndModel singleton, the entity that the child field points to and the
	 * field on it that points back to the parent, then delegates to getAllFromParent with the
	 * already resolved error consumer.
	 */
	@Async
	public Promise<FrontendEntity[]> getChilds(final String anEntityName, final Integer anEntityId,
			final String aChildFieldName, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}

		return getAllFromParent(FrontEndModel.getInstance().getModel()
				.getDestinationEntityName(anEntityName, aChildFieldName), FrontEndModel.getInstance().getModel()
				.getChildToParentFieldName(anEntityName, aChildFieldName), anEntityId, finalOnError);
	}

	/**
	 * Lists the children whose back-reference field holds the given parent id; both names are
	 * lowercased, so ("Order", "Customer", 7) requests R/api/order/all/customer/7.
	 */
	@Async
	public Promise<FrontendEntity[]> getAllFromParent(final String aChildEntityName, final String aChildToParentFieldName,
			final int aParentId, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "/" + aChildEntityName.toLowerCase() + "/all" + "/"
				+ aChildToParentFieldName.toLowerCase() + "/" + aParentId;

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(FrontendEntity.getEntityArray((Array<def.js.Object>) (Object) aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Builds an absolute image address without sending anything; ("Product", "Photo", 3) gives
	 * R/api/product/3/Photo/get, since only the entity name is lowercased.
	 */
	public String getImageUrl(final String anEntityName, final String aFieldName, final int anEntityId)
			throws Exception {

		return rootUrl + "/api" + getImageSubUrl(anEntityName, aFieldName, anEntityId);

	}

	/**
	 * Shared by getImageUrl and getImageData so both name the same resource; the field name keeps
	 * its case.
	 */
	private static String getImageSubUrl(final String anEntityName, final String aFieldName, final int anEntityId)
			throws Exception {

		return "/" + anEntityName.toLowerCase() + "/" + anEntityId + "/" + aFieldName + "/" + "get";

	}

	/**
	 * Downloads the same resource getImageUrl names, as binary through dataApi and without a
	 * token, and resolves to a byte view of it.
	 */
	@Async
	public Promise<Uint8Array> getImageData(final String anEntityName, final String aFieldName, final int anEntityId,
			final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = getImageSubUrl(anEntityName, aFieldName, anEntityId);

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, new def.js.Object() {
					{
						// With arraybuffer axios delivers the body as an ArrayBuffer instead of
						// parsing it, and the Uint8Array below wraps that buffer as a view without
						// copying it.
						this.$set("responseType", ResponseType.arraybuffer);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				final Uint8Array byteArray = new Uint8Array((ArrayBuffer) (Object) aResponse.data);

				return Lang.asyncReturn(byteArray);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Fetches one entity by id with the token attached. The path has no leading slash and axios
	 * joins it to the base with one, so ("Customer", 5) goes to R/api/customer/5.
	 */
	@Async
	public Promise<FrontendEntity> get(final String anEntityName, final int anEntityId, final Consumer<Object> onError)
			throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = anEntityName.toLowerCase() + "/" + anEntityId;

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(new FrontendEntity(aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Facade counterpart of get without a token: ("Customer", 5) requests R/api/customer-facade/5.
	 */
	@Async
	public Promise<FrontendEntity> getFacade(final String anEntityName, final int anEntityId,
			final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = anEntityName.toLowerCase() + "-facade" + "/" + anEntityId;

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(new FrontendEntity(aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Looks up a single entity by field values: all lowercased field names come first, then all
	 * parameters, each turned into text and URI-encoded. ("User", ["Login"], ["a b"]) gives
	 * user/login/a%20b, and entity "X" with fields ["A","B"] and params [1,2] gives x/a/b/1/2; the
	 * two arrays are not checked against each other in length.
	 */
	@Async
	public Promise<FrontendEntity> getUnique(final String anEntityName, final String[] aFieldNames,
			final Object[] aParams, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		String anUrl = anEntityName.toLowerCase();

		for (final String aField : aFieldNames) {
			anUrl += "/" + aField.toLowerCase();
		}

		// String.valueOf turns a null parameter into the text "null"; encoding keeps a value with
		// slashes or spaces inside one path segment.
		for (final Object aParam : aParams) {
			anUrl += "/" + def.js.Globals.encodeURIComponent(String.valueOf(aParam));
		}

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(new FrontendEntity(aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Asks for a new instance of the entity type with a GET to "name/new" carrying the token, and
	 * wraps the returned JSON in a FrontendEntity.
	 */
	@Async
	public Promise<FrontendEntity> create(final String anEntityName, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = anEntityName.toLowerCase() + "/new";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				return Lang.asyncReturn(new FrontendEntity(aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Removes the entity by id with a GET to "name/remove/id" and reports success only through
	 * atEnd, which is called with null on a 200 and so must not be null.
	 */
	@Async
	public void delete(final String anEntityName, final int anId, final Consumer<Object> onError, final Consumer<Void> atEnd)
			throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = anEntityName.toLowerCase() + "/remove" + "/" + anId;

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		// Dedicated instance carrying the authorization header in its defaults
		final AxiosInstance API = BridgeAxios.axios.create(addAuthenticationToken(new def.js.Object() {
			{
				this.$set("baseURL", rootUrl + "/api");
			}
		}));

		// The token is added again on the request config, so it is set both in the instance
		// defaults and per request; this instance is built per call and not kept.
		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(API.get(anUrl, this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {

				atEnd.accept(null);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Posts the entity's JSON to "name/add" with the token, then issues a second request through
	 * get, so the Promise resolves to the entity as the server returns it rather than to aData.
	 */
	@Async
	public Promise<FrontendEntity> add(final FrontendEntity aData, final Consumer<Object> onError) throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = aData.getEntityName().toLowerCase() + "/" + "add";

		logger.debug("Requesting url:" + rootUrl + "/..." + anUrl);

		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(dataApi.post(anUrl, aData.getJson(), this.addAuthenticationToken(new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				})).Catch(finalOnError));

		if (aResponse != null) {

			// IntegerConverter turns the header text into the id passed on to get, and the same
			// error consumer also handles a failure of that follow-up request.
			if (aResponse.status == 200) {

				// The id of the added entity comes back in the "id" response header
				return get(aData.getEntityName(), IntegerConverter.getInstance().parseFromString((String) aResponse.headers.$get("id")),
						finalOnError);

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

	/**
	 * Asks for events after aTime, which goes into the path unencoded, so the request goes to
	 * R/event/getlast/ followed by aTime. Unlike the other calls it logs no debug line and adds no
	 * token, since the event instance sends browser credentials through withCredentials.
	 */
	@Async
	public Promise<FrontendEntity[]> getLastEvents(final String aTime, final Consumer<Object> onError)
			throws Exception {

		final Consumer<Object> finalOnError;
		
		if(onError != null) {
			finalOnError = onError;
		} else {
			finalOnError = new Consumer<Object>() {
				@Override
				public void accept(Object error) {
					logger.error(((Error) error).getMessage());
				}
			};
		}
		
		final String anUrl = "getlast/" + aTime;

		// eventApi is only built by a successful login, so this call must follow one.
		final AxiosResponse aResponse = (AxiosResponse) Lang
				.await(eventApi.get(anUrl, new def.js.Object() {
					{
						this.$set("responseType", ResponseType.json);
					}
				}).Catch(finalOnError));

		if (aResponse != null) {

			if (aResponse.status == 200) {
				
				return Lang.asyncReturn(FrontendEntity.getEntityArray((Array<def.js.Object>) (Object) aResponse.data));

			} else {
				final String anErrorMessage = (String) aResponse.headers.$get("message");
				throw new Exception(anErrorMessage);
			}

		} else {
			throw new Exception("Null response received from url(" + rootUrl + "/..." + anUrl + ")");
		}

	}

}
