/*
 * Supplies list rows to the UI from one or more ListProcessor editors, keyed by entity name. Each
 * refreshData overload clears the ordered name list and records every given editor in editorMap.
 * getObjectList, and getData and getFullSize through it, then walk the names in order and collect
 * each editor's visible entities. hasData and getInitialObjectList use hasEntities and getEntities
 * instead of the visible set.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.list.UIDataProvider;
import com.taldevia.javascript.applicationuireact.processor.entity.action.list.ListProcessor;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class DataProvider implements UIDataProvider<FrontendEntity> {

    private static final long serialVersionUID = 1L;

    /**
     * Ordered entity names without duplicates. This order sets the order of rows across editors.
     */
    private final ArrayList<String> entityNameList = new ArrayList<String>();

    /**
     * transient, so it is skipped when the object is serialized. It is never cleared, but every
     * read goes through entityNameList, so editors whose names were dropped by a later refresh are
     * not read.
     */
    private final transient HashMap<String, ListProcessor> editorMap = new HashMap<String, ListProcessor>();

    public DataProvider(ListProcessor anEditor) throws Exception {
        refreshData(anEditor);
    }

    public void refreshData(ArrayList<ListProcessor> anEditorList) throws Exception {
        entityNameList.clear();
        if (!Util.isCollectionEmptyOrNull(anEditorList)) {
            for (ListProcessor anEditor : anEditorList) {
                if (!entityNameList.contains(anEditor.getEntityName())) {
                    entityNameList.add(anEditor.getEntityName());
                }
                // A later editor with the same entity name replaces the earlier one. For example,
                // two editors named A leave the names [A] and the map holding the second editor.
                editorMap.put(anEditor.getEntityName(),anEditor);
            }
        }
    }

    public void refreshData(ListProcessor[] anEditorList) throws Exception {
        entityNameList.clear();
        if (!Util.isEmptyOrNull(anEditorList)) {
            for (ListProcessor anEditor : anEditorList) {
                if (!entityNameList.contains(anEditor.getEntityName())) {
                    entityNameList.add(anEditor.getEntityName());
                }
                editorMap.put(anEditor.getEntityName(),anEditor);
            }
        }
    }

    /**
     * Single-editor form used by AbstractListForm after sorting and reloading. anEditor is
     * dereferenced without a null check.
     */
    public void refreshData(ListProcessor anEditor) throws Exception {
        entityNameList.clear();
            if (!entityNameList.contains(anEditor.getEntityName())) {
                entityNameList.add(anEditor.getEntityName());
            }
            editorMap.put(anEditor.getEntityName(),anEditor);
    }

    public ArrayList<String> getTypeList() {
        return entityNameList;
    }

    @Override
    public Collection<FrontendEntity> getData(long start, long end) {
        try {
            return getObjectList().subList((int) start, (int) end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getFullSize() {
        try {
            return Util.getLength(getObjectList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * Returns true as soon as any listed editor has entities.
     */
    public boolean hasData() {
        for (String aType : entityNameList) {
            if (editorMap.get(aType).hasEntities()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers every entity, not just the visible ones, in the same name order as getObjectList.
     */
    public ArrayList<FrontendEntity> getInitialObjectList() {
        ArrayList<FrontendEntity> aNewObjectList = new ArrayList<FrontendEntity>();
        for (String aType : entityNameList) {
            for (FrontendEntity anObject : editorMap.get(aType).getEntities()) {
                aNewObjectList.add(anObject);
            }
        }
        return aNewObjectList;
    }

    public ArrayList<FrontendEntity> getObjectList() throws Exception {
        ArrayList<FrontendEntity> aNewObjectList = new ArrayList<FrontendEntity>();
        for (String aType : entityNameList) {
            for (FrontendEntity anObject : editorMap.get(aType).getVisibleEntities()) {
                if (isSelected(anObject)) {
                    aNewObjectList.add(anObject);
                }
            }
        }
        return aNewObjectList;
    }

    private boolean isSelected(FrontendEntity anObject) throws Exception {
        if (editorMap.containsKey(anObject.getEntityName())) {
            ListProcessor anEditor = editorMap.get(anObject.getEntityName());
            return true;
        }
        return true;
    }
}
