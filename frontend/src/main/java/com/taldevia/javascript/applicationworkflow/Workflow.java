/*
 * A single shared registry of views and transitions built from a JSON description. The constructor
 * reads the optional arrays "logged-transitions", "unlogged-transitions" and "views". Transitions
 * of type ENTITY become EntityTransition, and views with a non-empty "entity-name" become
 * EntityView; all are stored by name. initialize builds the shared instance once, and reload
 * replaces it. The lookups return a view's transitions or actions, or null for an unknown view id,
 * and generateLabel merges the labels of every view.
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

import def.js.JSON;

public class Workflow {

    private final static Logger logger = Logger.getLogger(Workflow.class.getName());

    /**
     * Stays null until initialize succeeds, so getInstance returns null before that.
     */
    private static Workflow WORKFLOW = null;

    /**
     * TreeMaps keep the names sorted; an entry whose name repeats an earlier one replaces it.
     */
    private final Map<String, View> views;
    private final Map<String, Transition> loggedTransitions;
    private final Map<String, Transition> unloggedTransitions;

    private Workflow(def.js.Object json) throws Exception {
        views = new TreeMap<String, View>();
        loggedTransitions = new TreeMap<String, Transition>();
        unloggedTransitions = new TreeMap<String, Transition>();

        // The whole JSON input is written to the info log.
        logger.info(JSON.stringify(json));
        if (json.hasOwnProperty("logged-transitions")) {
            Array<? extends def.js.Object> aTransitionArray = (Array<? extends def.js.Object>) json.$get("logged-transitions");
            // The loop bound i <= length - 1 is the same as i < length, so an empty array gives no
            // iterations.
            for (int i = 0; i <= aTransitionArray.length - 1; i++) {
                def.js.Object aJSONTransition = (def.js.Object) aTransitionArray.$get(i);
                // The "type" field alone chooses between the entity and the plain transition
                // class; any value other than ENTITY gives a plain Transition.
                TransitionType aType = (TransitionType) JSONToDataTypeUtil.getEnum(aJSONTransition, "type", TransitionType.class);
                if (aType == TransitionType.ENTITY) {
                    EntityTransition aTransition = new EntityTransition((def.js.Object) aTransitionArray.$get(i));
                    loggedTransitions.put(aTransition.getName(), aTransition);
                } else {
                    Transition aTransition = new Transition((def.js.Object) aTransitionArray.$get(i));
                    loggedTransitions.put(aTransition.getName(), aTransition);
                }
            }
        }

        if (json.hasOwnProperty("unlogged-transitions")) {
            Array<? extends def.js.Object> aTransitionArray = (Array<? extends def.js.Object>) json.$get("unlogged-transitions");
            for (int i = 0; i <= aTransitionArray.length - 1; i++) {
                def.js.Object aJSONTransition = (def.js.Object) aTransitionArray.$get(i);
                TransitionType aType = (TransitionType) JSONToDataTypeUtil.getEnum(aJSONTransition, "type", TransitionType.class);

                if (aType == TransitionType.ENTITY) {
                    EntityTransition aTransition = new EntityTransition((def.js.Object) aTransitionArray.$get(i));
                    unloggedTransitions.put(aTransition.getName(), aTransition);
                } else {
                    Transition aTransition = new Transition((def.js.Object) aTransitionArray.$get(i));
                    unloggedTransitions.put(aTransition.getName(), aTransition);
                }
            }
        }

        // Views are built last and receive this workflow while both transition maps are already
        // filled.
        if (json.hasOwnProperty("views")) {
            Array<? extends def.js.Object> aViewArray = (Array<? extends def.js.Object>) json.$get("views");
            for (int i = 0; i <= aViewArray.length - 1; i++) {
                def.js.Object aJSONView = (def.js.Object) aViewArray.$get(i);
                String anEntityName = JSONToDataTypeUtil.getString(aJSONView, "entity-name");
                // An entity name that is null or empty gives a plain View.
                if (!Util.isEmptyOrNull(anEntityName)) {
                    EntityView aView = new EntityView(this, aJSONView);
                    addView(aView);
                } else {
                    View aView = new View(this, aJSONView);
                    addView(aView);
                }
            }
        }
    }

    public static void reload(def.js.Object aJSON) throws Exception {
        // Clearing first makes initialize build anew; if the new construction throws, WORKFLOW is
        // left null rather than keeping the old instance.
        WORKFLOW = null;
        initialize(aJSON);
    }

    public static void initialize(def.js.Object aJSON) throws Exception {
        // A second call while an instance exists does nothing, even when the JSON differs.
        if (WORKFLOW == null) {
            WORKFLOW = createWorkflow(aJSON);
            logger.info("Workflow initialized");
        }
    }

    /**
     * Builds a workflow without making it the shared instance.
     */
    public static Workflow createWorkflow(def.js.Object aJSON) throws Exception {
        return new Workflow(aJSON);
    }

    public static Workflow getInstance() {
        return WORKFLOW;
    }

    /**
     * The map itself is returned, so changes made by callers affect this workflow.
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

    private void addView(View aView) {
        views.put(aView.getName(), aView);
    }

    public View getView(String aViewId) {
        return views.get(aViewId);
    }

    /**
     * A new list is built on each call; null, not an empty list, marks an unknown view id.
     */
    public List<Transition> getTransitions(String aViewId) {
        View aView = views.get(aViewId);
        if (aView != null) {
            return new ArrayList<Transition>(aView.getTransitions().values());
        } else {
            return null;
        }
    }

    public List<Action> getActions(String aViewId) {
        View aView = views.get(aViewId);
        if (aView != null) {
            return new ArrayList<Action>(aView.getActions().values());
        } else {
            return null;
        }
    }

    /**
     * Views are visited in name order and their maps are merged with putAll, so when two views
     * give the same key, the view whose name sorts later wins.
     */
    public Map<String, String> generateLabel(LanguageCode aCode) {
        Map<String, String> aLabelMap = new TreeMap<String, String>();

        for (View aView : this.getViews().values()) {
            Map<String, String> aViewLabelMap = aView.generateLabel(aCode);
            if (!Util.isJavaMapEmptyOrNull(aViewLabelMap)) {
                aLabelMap.putAll(aViewLabelMap);
            }
        }
        return aLabelMap;
    }
}
