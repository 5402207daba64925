/*
 * Wraps entities named "UserRole" and reads the "role" value of their "data" object as a UserRole
 * constant to answer the admin and user checks. Its constructors, copy and getEntityArray mirror
 * the base class, but they produce role entities.
 */
package com.taldevia.javascript.applicationfrontend.domain;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.javascript.applicationui.entity.UIUserRoleEntity;
import com.taldevia.javascript.datatype.util.json.JSONWrapper;
import com.taldevia.javascript.util.Util;

import def.js.Array;
import def.js.JSON;

public class FrontendUserRoleEntity extends FrontendEntity implements UIUserRoleEntity {

    public FrontendUserRoleEntity(def.js.Object aJSON) {
        super(aJSON);
    }

    public FrontendUserRoleEntity(FrontendEntity anEntity) {
        super("UserRole");
        // Shares the source's "data" object by reference; the entity name is always set to
        // "UserRole".
        getJson().$set("data", anEntity.getJson().$get("data"));
    }

    public FrontendUserRoleEntity() {
        super("UserRole");
    }

    @Override
    public FrontendUserRoleEntity copy() {
        return new FrontendUserRoleEntity(new def.js.Object(JSON.parse(JSON.stringify(getJson()))));
    }

    @Override
    public UserRole getRole() throws Exception {
        return getData().getEnum("role".toLowerCase(), UserRole.class);
    }

    @Override
    public boolean isAdmin() throws Exception {
        // Only the ADMIN constant counts, so a missing role gives false.
        return getRole() == UserRole.ADMIN;
    }

    @Override
    public boolean isUser() throws Exception {
        // A missing role counts as a plain user, so an entity with no "role" value passes this
        // check; getRole may be called twice.
        return getRole() == null || getRole() == UserRole.USER;
    }

    /**
     * Gives null for null or empty input; otherwise it gives one role entity per element, in the
     * same order.
     */
    public static FrontendUserRoleEntity[] getEntityArray(Array<? extends def.js.Object> anArray) {
        JSONWrapper[] aWrappers = JSONWrapper.getWrapperArray(anArray);
        if (!Util.isEmptyOrNull(aWrappers)) {
            FrontendUserRoleEntity[] aDatas = new FrontendUserRoleEntity[aWrappers.length];
            for (int i = 0; i <= aWrappers.length - 1; i++) {
                JSONWrapper aWrapper = aWrappers[i];
                aDatas[i] = new FrontendUserRoleEntity(aWrapper.getJson());
            }
            return aDatas;
        }
        return null;
    }

}
