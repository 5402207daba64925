/*
 * Supplies list rows by merging the entities of one or more ListProcessors, keyed by entity name.
 * A refreshData overload rebuilds the ordered name list from the processors and stores each
 * processor under its entity name. hasData, getInitialObjectList and getObjectList walk that name
 * list in order. getData and getFullSize page over getObjectList for the UI list.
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
	 * Entity names in first-seen order with no duplicates. It sets the order of rows from
	 * different processors.
	 */
	private final ArrayList<String>                               entityNameList;
	
	/**
	 * One processor per entity name. It is never cleared, so entries from earlier refreshes stay,
	 * but only names in entityNameList are read.
	 */
	private final transient HashMap<String, ListProcessor>      editorMap;
	
	public DataProvider(ListProcessor anEditor) throws Exception {

		super();
	
		this.entityNameList = new ArrayList<>();

		this.editorMap       = new HashMap<>();
		
		refreshData(anEditor);
		
	}
	
	/**
	 * For each processor, its name is added once and it is put into the map. A later processor
	 * with the same name replaces the earlier one: [A1, B, A2] gives names [A, B] and maps A to
	 * A2. A null or empty list leaves the name list empty.
	 */
	public void refreshData(ArrayList<ListProcessor> anEditorList) throws Exception {

		this.entityNameList.clear();		
		
		if (!Util.isCollectionEmptyOrNull(anEditorList)) {

			for (ListProcessor anEditor : anEditorList) {

				if (!this.entityNameList.contains(anEditor.getEntityName())) {
					
					this.entityNameList.add(anEditor.getEntityName());
					
				}
					
				this.editorMap.put(anEditor.getEntityName(), anEditor);
				
			}
			
		}
		
	}
	/**
	 * Same rule as the list overload, applied to an array.
	 */
	public void refreshData(ListProcessor[] anEditorList) throws Exception {

		this.entityNameList.clear();		
		
		if (!Util.isEmptyOrNull(anEditorList)) {

			for (ListProcessor anEditor : anEditorList) {

				if (!this.entityNameList.contains(anEditor.getEntityName())) {
					
					this.entityNameList.add(anEditor.getEntityName());
					
				}
					
				this.editorMap.put(anEditor.getEntityName(), anEditor);
				
			}
			
		}
		
	}
	
	/**
	 * Leaves exactly one name in the list, this processor's entity name.
	 */
	public void refreshData(ListProcessor anEditor) throws Exception {

		this.entityNameList.clear();		
		
		if (!this.entityNameList.contains(anEditor.getEntityName())) {
			
			this.entityNameList.add(anEditor.getEntityName());
			
		}
				
		this.editorMap.put(anEditor.getEntityName(), anEditor);
				
	}
	
	public ArrayList<String> getTypeList() {
		
		return this.entityNameList;
		
	}
	
	@Override
	public Collection<FrontendEntity> getData(long start, long end) {
	
		try {
			
			// The longs are cast to int for subList. With 5 visible rows, getData(0, 3) returns
			// rows 0 to 2; a range past 5 makes subList throw, and the result is then null.
			return this.getObjectList().subList((int)start, (int)end);
			
		} catch (Exception e) {
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	@Override
	public long getFullSize() {
		
		try {
			
			// Counts the visible rows after selection, and gives 0 if building that list throws.
			return Util.getLength(this.getObjectList());
			
		} catch (Exception e) {
			e.printStackTrace();
			
			return 0;
			
		}

	}
	
	public boolean hasData() {
		 
		for (String aType : this.entityNameList) {

			// True as soon as any listed processor has entities. It checks all entities, not only
			// visible ones.
			if (this.editorMap.get(aType).hasEntities()) {
				
				return true;
				
			}
		
		}
		
		return false;
		
	}
	
	public ArrayList<FrontendEntity> getInitialObjectList() {
		
		ArrayList<FrontendEntity>             aNewObjectList = new ArrayList<FrontendEntity>();
		
		for (String aType : this.entityNameList) {
			
			// Uses getEntities, so rows hidden by the processor are included, unlike
			// getObjectList.
			for (FrontendEntity anObject : this.editorMap.get(aType).getEntities()) {
				
				aNewObjectList.add(anObject);
					
			} 

		} 
		
		return aNewObjectList;
		
	}
	
	public ArrayList<FrontendEntity> getObjectList() throws Exception {
		
		ArrayList<FrontendEntity>             aNewObjectList = new ArrayList<>();
		
		for (String aType : this.entityNameList) {
			
			// Only visible entities that pass isSelected are kept, grouped by entity name in
			// name-list order.
			for (FrontendEntity anObject : this.editorMap.get(aType).getVisibleEntities()) {
				
				if (isSelected(anObject)) {
					
					aNewObjectList.add(anObject);					
					
				}
					
			} 

		} 
		
		return aNewObjectList;
		
	}
	
	
	private boolean isSelected(FrontendEntity anObject) throws Exception {
		
		if (this.editorMap.containsKey(anObject.getEntityName())) {
		
			ListProcessor anEditor = this.editorMap.get(anObject.getEntityName());

			//TODO: Implement filter
			
			return true;
			
		} else {
		
			//TODO: Implement filter
			
			return true;
			
		}
		
	}
	
}
