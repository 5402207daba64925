/*
 * View contract for entity lists, implemented by AbstractListForm. It exposes the ListProcessor
 * editor and the list panel, and provides refresh, filter and sort operations that add components
 * to redraw to a caller-supplied list. It also names the view-parameter keys used to persist
 * filter visibility and sort state.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.component.magnet.MagnetView;
import com.taldevia.javascript.applicationuireact.processor.entity.action.list.ListProcessor;
import com.taldevia.javascript.applicationuireact.view.entity.IEntityView;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public interface IEntityListView extends IEntityView {

    /**
     * Read as a Boolean, defaulting to false, to decide whether AbstractListPanel shows its filter
     * button.
     */
    public static final String PARAMETER_FILTER = "filter";

    /**
     * Written by AbstractListForm.sort and read by loadData to reapply the sort when the editor
     * has none.
     */
    public static final String PARAMETER_SORTFIELDNAME="sortfieldname";

    /**
     * Holds the sort direction that goes with PARAMETER_SORTFIELDNAME. A missing value is read as
     * false.
     */
    public static final String PARAMETER_SORTASCENDING="sortascending";

    @Override
    ListProcessor getEditor();

    AbstractListPanel getListPanel();

    void refresh(ArrayList<ReactUIComponent> aRefresh) throws Exception ;

    MagnetView createMagnet(String anEntityName, FrontendEntity anEntity) throws Exception;

    void showFilter(ArrayList<ReactUIComponent> aRefresh) throws Exception ;

    boolean isSortable();

    void sort(ArrayList<ReactUIComponent> aRefresh, String aFieldName) throws Exception;

}
