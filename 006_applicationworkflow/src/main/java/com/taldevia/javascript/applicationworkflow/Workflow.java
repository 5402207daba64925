/*
 * Builds one shared workflow model from a parsed JSON object, holding its views and two transition
 * tables, logged and unlogged, each keyed by name in a sorted map. The constructor reads the
 * optional "logged-transitions", "unlogged-transitions" and "views" arrays in that order, picking
 * entity subclasses from a transition's "type" or a view's non-empty "entity-name". initialize
 * stores an instance in a static field only when none is held, reload clears it first so new JSON
 * replaces it, and getInstance returns null until one of them succeeds. Per-view lookups hand out
 * copies of a view's transitions or actions, and generateLabel merges the labels of all views.
 */
package com.taldevia.javascript.applicationworkflow;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionType;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.javascript.applicationworkflow.view.View;
import com.taldevia.javascript.applicationworkflow.view.entity.EntityView;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jsweet.lang.JSON;

public class Workflow 
{
	private static final Logger logger = Util.getLogger(Workflow.class.getName());
	
	/**
	 * Holds the instance set by initialize; createWorkflow alone never fills it.
	 */
	private static Workflow WORKFLOW = null;
	
	private final Map<String, View> views;
	private final Map<String, Transition> loggedTransitions;
	private final Map<String, Transition> unloggedTransitions;
	
	private Workflow(final def.js.Object json) throws Exception
	{
		this.views = new TreeMap<String, View>();
		this.loggedTransitions = new TreeMap<String, Transition>();
		this.unloggedTransitions = new TreeMap<String, Transition>();
		// Logs the whole incoming definition before any parsing, so it is recorded even when a
		// later step throws.
		logger.info(JSON.stringify(json));
		
		if (json.hasOwnProperty("logged-transitions"))
		{
			Array<def.js.Object> aTransitionArray = (Array<def.js.Object>)json.$get("logged-transitions");
			// Visits indexes 0 to length-1, so an empty array adds nothing.
			for (int i=0;i <= aTransitionArray.length - 1 ;i++)
			{
				def.js.Object aJSONTransition = (def.js.Object)aTransitionArray.$get(i);
				
				TransitionType aType = (TransitionType) JSONToDataTypeUtil.getEnum(aJSONTransition, "type", TransitionType.class);
				
				if (aType == TransitionType.ENTITY) {
					final Transition aTransition = new EntityTransition((def.js.Object)aTransitionArray.$get(i));
					// Transitions are keyed by getName, so a later entry with the same name
					// replaces an earlier one in the same map.
					this.loggedTransitions.put(aTransition.getName(), aTransition);
				}
				else 
				{
					final Transition aTransition = new Transition((def.js.Object)aTransitionArray.$get(i));
					this.loggedTransitions.put(aTransition.getName(), aTransition);
				}
			}
		}
		
        // Both transition maps are filled before any view is built, so a view given this workflow
        // during construction already finds them complete while the view map is still growing.
        if (json.hasOwnProperty("unlogged-transitions"))
        {
			Array<def.js.Object> aTransitionArray = (Array<def.js.Object>)json.$get("unlogged-transitions");
			for (int i=0;i <= aTransitionArray.length - 1 ;i++)
			{
				def.js.Object aJSONTransition = (def.js.Object)aTransitionArray.$get(i);
				
				TransitionType aType = (TransitionType) JSONToDataTypeUtil.getEnum(aJSONTransition, "type", TransitionType.class);
				
				if (aType == TransitionType.ENTITY) {
					final Transition aTransition = new EntityTransition((def.js.Object)aTransitionArray.$get(i));
					this.unloggedTransitions.put(aTransition.getName(), aTransition);
				}
				else 
				{
					final Transition aTransition = new Transition((def.js.Object)aTransitionArray.$get(i));
					this.unloggedTransitions.put(aTransition.getName(), aTransition);
				}
			}
        }
        
        if (json.hasOwnProperty("views"))
        {
			Array<def.js.Object> aViewArray = (Array<def.js.Object>)json.$get("views");
			for (int i=0;i <= aViewArray.length - 1 ;i++)
			{
				def.js.Object aJSONView = (def.js.Object)aViewArray.$get(i);
				
				final String anEntityName = JSONToDataTypeUtil.getString(aJSONView , "entity-name");
				// A null or empty "entity-name" falls back to a plain View.
				if (!Util.isEmptyOrNull(anEntityName)) {
					// The view receives the workflow still under construction, with only the views
					// before it already added.
					final View aView = new EntityView(this , aJSONView);
					addView(aView);
				}
				else 
				{
					final View aView = new View(this , aJSONView); 
					addView(aView);
				}
			}
        }
	}
	
	public static void reload(final def.js.Object aJSON) throws Exception
	{
		// Clearing is required because initialize ignores any call while an instance is held; if
		// building the new one throws, the field stays null.
		WORKFLOW = null;
		initialize(aJSON);
	}
	
	/**
	 * Initialise le workflow
	 */
	public static void initialize(final def.js.Object aJSON) throws Exception
	{
		// A second call with different JSON is silently ignored; use reload to replace the model.
		if (Workflow.WORKFLOW == null)
		{
			Workflow.WORKFLOW = createWorkflow(aJSON);
			logger.info("Workflow initialized");
		}
	}
	
	/**
	 *  Création d'une instance du workflow
	 */
    public static Workflow createWorkflow(final def.js.Object aJSON) throws Exception
    {
        // Returns a fresh model without storing it, so getInstance is unaffected.
        return new Workflow(aJSON);
    }
    
    /**
     * Permet de retourner l'unique instance du workflow
     */
    public static Workflow getInstance()
    {
        return WORKFLOW;
    }
    
    /**
     * Returns the live map, so changes made by callers alter the workflow itself.
     */
    public Map<String, View> getViews() {
		return views;
	}
    
    public Map<String, Transition> getLoggedTransitions() {
		return loggedTransitions;
	}
    
    public Map<String, Transition> getUnloggedTransitions() {
		return unloggedTransitions;
	}
    
    private void addView(final View aView) {
		this.views.put(aView.getName(), aView);
	}
    
    public View getView(final String aViewId) {
    	return this.views.get(aViewId);
    }
    
    public List<Transition> getTransitions(final String aViewId) 
    {
    	// Views are looked up by the same name they were stored under in addView.
    	final View aView = this.views.get(aViewId);
    	
    	if (aView != null) {
    		// Copies the values into a new list so callers can reorder or trim it without touching
    		// the view; an unknown id yields null, not an empty list.
    		return new ArrayList<Transition>(aView.getTransitions().values());
    	}
    	
    	return null;
    }
    
    public List<Action> getActions(final String aViewId) 
    {
    	final View aView = this.views.get(aViewId);
    	
    	if (aView != null) {
    		return new ArrayList<Action>(aView.getActions().values());
    	}
    	// Unknown view id gives null, as in getTransitions.
    	return null;
    }
		
    public Map<String, String> generateLabel(LanguageCode aCode)
	{
		Map<String, String> aLabelMap = new TreeMap<String, String>();
		
		// Views are visited in sorted name order, so when two views yield the same label key the
		// later name wins: with views "a" and "b" both giving key "x", the value from "b" is kept.
		for (View aView : getViews().values()) 
		{
			final Map<String, String> aViewLabelMap = aView.generateLabel(aCode);
			if (!Util.isJavaMapEmptyOrNull(aViewLabelMap)) 
			{
				aLabelMap.putAll(aViewLabelMap);
			}
		}
		
		return aLabelMap;
	}
}
