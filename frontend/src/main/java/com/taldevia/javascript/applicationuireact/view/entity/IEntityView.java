/*
 * Contract shared by entity views. Each view exposes the processor holding its entity and that
 * entity's name, and the interface defines string keys used with view parameters.
 */
package com.taldevia.javascript.applicationuireact.view.entity;

import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessor;
import com.taldevia.javascript.applicationuireact.view.IReactView;

public interface IEntityView extends IReactView {

    /**
     * Key under which the create, delete and display forms register the generated entity view as a
     * child.
     */
    public final String PARAMETER_TYPE = "type";

    public final String PARAMETER_UNIQUEID = "uniqueid";

    public final String PARAMETER_PARENTTYPE = "parenttype";

    public final String PARAMETER_PARENTUNIQUEID = "parentuniqueid";

    public final String PARAMETER_FIELDNAMELIST = "fieldnamelist";

    public final String PARAMETER_PARENTFIELDCHILD = "parentfieldchild";

    public final String PARAMETER_PARENTFIELDCHILDLIST = "parentfieldchildlist";

    public EntityProcessor getEditor();

    public String getEntityName();
}
