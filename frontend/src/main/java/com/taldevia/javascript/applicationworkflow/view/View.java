/*
 * Models one view of a workflow, filled from a JSON object. The constructor reads type, name and
 * label, then loads expected parameter names, transitions and actions from three optional arrays.
 * Transitions and actions live in TreeMaps keyed by their own names, so an entry whose name
 * repeats replaces the earlier one, and iteration follows sorted name order. After construction,
 * subclasses and callers can add entries through the protected add methods or the public create
 * methods, or empty the maps.
 */
package com.taldevia.javascript.applicationworkflow.view;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.javascript.applicationworkflow.Workflow;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionType;
import com.taldevia.javascript.applicationworkflow.interaction.action.back.BackAction;
import com.taldevia.javascript.applicationworkflow.interaction.action.cancel.CancelAction;
import com.taldevia.javascript.applicationworkflow.interaction.action.validate.ValidateAction;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionType;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

import def.js.Array;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class View {

    private final Workflow workflow;
    
    private final ViewType type;

    private String name = null;

	private String label = null;

	/**
	 * A sorted set, so a parameter name listed twice is kept only once.
	 */
	private final Set<String> expectedParameters = new TreeSet<String>();

	/**
	 * A TreeMap with natural key order, so a transition with a null name makes put throw
	 * NullPointerException.
	 */
	private final Map<String, Transition> transitions = new TreeMap<String, Transition>();

	private final Map<String, Action> actions = new TreeMap<String, Action>();

	public View(Workflow aWorkflow, def.js.Object json) {
    	workflow = aWorkflow;
    	
    	type = JSONToDataTypeUtil.getEnum(json, "type", ViewType.class);
    	
		name = JSONToDataTypeUtil.getString(json, "name");
    	
		label = JSONToDataTypeUtil.getString(json, "label");
		
		// Each of the three arrays is optional. When its key is absent, the matching collection
		// stays empty.
		if(json.hasOwnProperty("expected-parameters")) {
			Array<String> anExpectedParameterArray = (Array<String>) json.$get("expected-parameters");
			
			// The bound i <= length-1 is the same as i < length, so an empty array runs zero
			// iterations.
			for(int i = 0; i <= anExpectedParameterArray.length-1; i++) {
				String anExpectedParameter = anExpectedParameterArray.$get(i);
				
				createExpectedParameter(anExpectedParameter);
			}
		}		
		
		if(json.hasOwnProperty("transitions")) {
			Array<def.js.Object> aTransitionArray = (Array<def.js.Object>) json.$get("transitions");
			
			for(int i = 0; i <= aTransitionArray.length-1; i++) {
				def.js.Object aJSONTransition = aTransitionArray.$get(i);
				
				TransitionType aType = JSONToDataTypeUtil.getEnum(aJSONTransition, "type", TransitionType.class);
				
				// An ENTITY type is parsed by the EntityTransition constructor. Every other type
				// value, including one that matches no constant, goes to the plain Transition
				// constructor.
				if(aType == TransitionType.ENTITY) {
					EntityTransition aTransition = new EntityTransition(aTransitionArray.$get(i));
					
					transitions.put(aTransition.getName(), aTransition);
				} else {
					Transition aTransition = new Transition(aTransitionArray.$get(i));
					
					transitions.put(aTransition.getName(), aTransition);
				}
			}
		}

		if(json.hasOwnProperty("actions")) {
			Array<def.js.Object> anActionArray = (Array<def.js.Object>) json.$get("actions");
			
			for(int i = 0; i <= anActionArray.length-1; i++) {
				def.js.Object aJSONAction = anActionArray.$get(i);
				
				ActionType aType = JSONToDataTypeUtil.getEnum(aJSONAction, "type", ActionType.class);
				
				// BACK, CANCEL and VALIDATE are built with no-argument constructors, so the rest
				// of that JSON entry is never read. Any other type is parsed from the JSON by the
				// Action constructor.
				if(aType == ActionType.BACK) {
					Action anAction = new BackAction();
					
					actions.put(anAction.getName(), anAction);
				} else if(aType == ActionType.CANCEL) {
					Action anAction = new CancelAction();
					
					actions.put(anAction.getName(), anAction);
				} else if(aType == ActionType.VALIDATE) {
					Action anAction = new ValidateAction();
					
					actions.put(anAction.getName(), anAction);
				} else {
					Action anAction = new Action(anActionArray.$get(i));
					
					actions.put(anAction.getName(), anAction);
				}
			}
		}
    }

    public Workflow getWorkflow() {
		return workflow;
	}

    public ViewType getType() {
		return type;
	}

    /**
     * Name and label stay mutable after construction, and generateLabel uses whatever values they
     * hold at call time.
     */
    public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}	
	
    public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns the live set, not a copy, so changes made by a caller alter this view.
	 */
	public Set<String> getExpectedParameters() {
		return expectedParameters;
	}
	
	public Map<String, Transition> getTransitions() {
		return transitions;
	}	

	public Map<String, Action> getActions() {
		return actions;
	}

	public void clearTransitions() {
		transitions.clear();
	}

	public void clearActions() {
		actions.clear();
	}
	
	/**
	 * put replaces any existing transition with the same name. Returning the argument lets
	 * createTransition finish in one statement.
	 */
	protected Transition addTransition(Transition aTransition) {
		transitions.put(aTransition.getName(), aTransition);
				
		return aTransition;
	}

	protected Action addAction(Action anAction) {
		actions.put(anAction.getName(), anAction);
				
		return anAction;
	}
	
	public void createExpectedParameter(String aName) {
		expectedParameters.add(aName);
	}
	
	/**
	 * Builds a plain Transition with null in its fifth argument and registers it through
	 * addTransition, replacing an existing entry of the same name.
	 */
	public Transition createTransition(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName, String aDestination) {
    	Transition aTransition = new Transition (aComponentType, aPosition, aKey, aName, null, aDestination); 
    			
		return addTransition(aTransition);
	}	

	/**
	 * Mirrors createTransition for actions, passing the method name as the last constructor
	 * argument.
	 */
	public Action createAction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName, String aMethodName) {
    	Action anAction = new Action (aComponentType, aPosition, aKey, aName, null, aMethodName); 
    			
		return addAction(anAction);
	}	
	
	/**
	 * Returns a one-entry map from the lower-cased view name to its label. For example, name
	 * "Home" with label "Start" gives {home=Start}. A null name throws NullPointerException at
	 * toLowerCase.
	 */
	public Map<String, String> generateLabel(LanguageCode aCode) {
		Map<String, String> aLabelMap = new TreeMap<String, String>();

		aLabelMap.put(getName().toLowerCase(), getLabel());
		
		return aLabelMap;
	}
}
