/*
 * Relation kinds between entities: parent, foreign, and single or multiple child, each a JSEnum
 * constant named by its own string.
 */
package com.taldevia.javascript.applicationmetamodel.model.field.relation;

import com.taldevia.javascript.util.enums.JSEnum;

public class RelationType extends JSEnum {

    public static final RelationType PARENT = new RelationType("PARENT");
    public static final RelationType FOREIGN = new RelationType("FOREIGN");
    public static final RelationType CHILD_SINGLE = new RelationType("CHILD_SINGLE");
    public static final RelationType CHILD_MULTIPLE = new RelationType("CHILD_MULTIPLE");

    /**
     * Private, so these four are the only instances.
     */
    private RelationType(String aName) {
        super(aName);
    }

}
