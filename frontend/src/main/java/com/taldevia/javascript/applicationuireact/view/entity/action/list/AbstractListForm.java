/*
 * Base view that lists either all entities of one type or a child collection of one parent entity,
 * backed by a ListProcessor. The constructors either create the editor through
 * EntityProcessorFactory or take one the caller supplies, and a supplied editor is not loaded
 * here. init builds the subclass's list panel and an empty "slide-show-dialog" placeholder.
 * loadData fills the editor and applies a sort stored in the view parameters. sort and refresh
 * point the panel's DataProvider at the editor again and redraw. The Reload and Filter buttons at
 * the top of the form lead to refresh and showFilter.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.list.ChildListProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.list.ListProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.ReactEntityView;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.function.Consumer;

public abstract class AbstractListForm extends ReactEntityView implements IEntityListView {

    private final ListProcessor editor;
    /**
     * true only when the constructor taking a ListProcessor is used. loadData then skips loading
     * and only runs its callback.
     */
    private final boolean editorProvided;
    /**
     * Stays null until init runs. sort, showFilter's caller and the refresh callback all use it,
     * so init must come first.
     */
    private AbstractListPanel listPanel = null;

    protected AbstractListForm(String anEntityName) throws Exception {
        super();
        this.editorProvided = false;
        this.editor = createEditor(anEntityName);
    }

    protected AbstractListForm(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        super();
        this.editorProvided = false;
        this.editor = createEditor(anEntityName, anEntityId, aChildFieldName);
    }

    protected AbstractListForm(ListProcessor anEditor) throws Exception {
        super();
        this.editorProvided = true;
        this.editor = anEditor;
    }

    protected AbstractListForm(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);
        this.editorProvided = false;
        // The presence of a "field-name" parameter selects a child-list editor built from entity
        // name, entity id and field name. Otherwise a plain list editor is built for the entity
        // name.
        if (aViewParameters.hasValue("field-name")) {
            this.editor = createEditor(aViewParameters.getEntityName(true), aViewParameters.getEntityId(true), aViewParameters.getFieldName(true));
        } else {
            this.editor = createEditor(aViewParameters.getEntityName(true));
        }
    }

    @Override
    public void loadData(Consumer<Void> after) throws Exception {
        if (!editorProvided) {
            editor.load(after);
            // A stored sort is applied only when the editor has no sorted field yet, so a sort the
            // editor already holds takes precedence. It is applied after load returns, so a
            // callback that load runs synchronously sees the list before this sort.
            if (Util.isEmptyOrNull(editor.getSortedFieldName())) {
                String aSortFieldName = getViewParameters().getString(IEntityListView.PARAMETER_SORTFIELDNAME, false);
                if (!Util.isEmptyOrNull(aSortFieldName)) {
                    // A missing direction parameter defaults to FALSE, meaning descending.
                    editor.sort(aSortFieldName, getViewParameters().getBoolean(IEntityListView.PARAMETER_SORTASCENDING, Boolean.FALSE));
                }
            }
        } else if (after != null) {
            after.accept(null);
        }
    }

    /**
     * Writes the parameters that the ReactViewParameters constructor reads back to build a plain
     * list editor.
     */
    public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName) throws Exception {
        aViewParameters.setEntityName(anEntityName);
    }

    /**
     * Supplies the parent id and child field name that a child list needs, in addition to the
     * entity name.
     */
    public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        aViewParameters.setEntityName(anEntityName);
        aViewParameters.setEntityId(anEntityId);
        aViewParameters.setFieldName(aChildFieldName);
    }

    @Override
    protected String getDefaultPageIdentifier() throws Exception {
        // Child lists get an identifier built from the parent entity name and the child field.
        // Every other list is identified by its own entity name.
        if (getEditor() instanceof ChildListProcessor) {
            ChildListProcessor aProcessor = (ChildListProcessor) getEditor();
            return EntityViewType.childList(aProcessor.getParentEntityName(), aProcessor.getChildFieldName());
        }
        return EntityViewType.list(getEntityName());
    }

    @Override
    public boolean isSortable() {
        return true;
    }

    @Override
    public ListProcessor getEditor() {
        return editor;
    }

    protected ListProcessor createEditor(String anEntityName) throws Exception {
        return EntityProcessorFactory.createListEditor(anEntityName);
    }

    protected ChildListProcessor createEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        return EntityProcessorFactory.createListEditor(anEntityName, anEntityId, aChildFieldName);
    }

    protected abstract AbstractListPanel createComponent(String aComponentId) throws Exception;

    @Override
    public AbstractListPanel getListPanel() {
        return listPanel;
    }

    @Override
    public void init() throws Exception {
        // A new panel with id "table" is created on every init call, and later calls replace the
        // previous panel reference.
        this.listPanel = createComponent("table");
        ReactStage.getStage().getComponentProvider().addChild(this, listPanel);
        ReactStage.getStage().getComponentProvider().addChild(this, new Empty("slide-show-dialog"));
    }

    @Override
    public void refresh(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // Reloads; once the data is there the panel is rebuilt, the provider is repointed at the
        // same editor and the form draws again.
        loadData(new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) {
                try {
                    listPanel.init();
                    listPanel.getProvider().refreshData(editor);
                    getApplicationForm().autoUpdate();
                } catch (Exception e) {
                    // The Consumer callback cannot throw checked exceptions, so failures are
                    // reported to the stage instead.
                    ReactStage.getStage().error(e);
                }
            }
        });
    }

    @Override
    public void showFilter(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // Only queues the panel for redraw, and a null refresh list is tolerated. The actual
        // filtering is triggered by the panel's own filter button.
        if (aRefresh != null) {
            aRefresh.add(getListPanel());
        }
    }

    @Override
    public void sort(ArrayList<ReactUIComponent> aRefresh, String aFieldName) throws Exception {
        // The field and direction stored next are read back from the editor after sorting, so
        // loadData can reapply them later. For example, sorting by "name" stores "name" and the
        // direction the editor reports.
        editor.sort(aFieldName);
        getViewParameters().setString(IEntityListView.PARAMETER_SORTFIELDNAME, editor.getSortedFieldName());
        getViewParameters().setBoolean(IEntityListView.PARAMETER_SORTASCENDING, editor.isSortedAscending());
        getListPanel().getProvider().refreshData(editor);
        // Unlike showFilter, this method does not check aRefresh for null.
        aRefresh.add(getListPanel());
    }

    @Override
    public void onSubmit() throws Exception {

    }

    @Override
    public void buildInteractionList() throws Exception {
        // Reload and Filter both sit at FORM_TOP. Each click hands its refresh list to refresh or
        // showFilter.
        addInteraction(ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.RELOAD, "Reload", new ReactClickProcessor() {
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                AbstractListForm.this.refresh(aRefresh);
            }
        }));

        addInteraction(ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.FILTER, "Filter", new ReactClickProcessor() {
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                AbstractListForm.this.showFilter(aRefresh);
            }
        }));
    }

    @Override
    public TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider() {
        // For a child list this returns the parent entity that transitions act on. For a plain
        // list it returns null.
        return new TransitionEntityProvider<FrontendEntity>() {
            @Override
            public FrontendEntity getEntity() {
                if (AbstractListForm.this.getEditor() instanceof ChildListProcessor) {
                    ChildListProcessor aProcessor = (ChildListProcessor) AbstractListForm.this.getEditor();
                    return aProcessor.getParentEntity();
                }
                return null;
            }
        };
    }

    @Override
    public TransitionFilter getTransitionFilter() {
        return new TransitionFilter() {
            @Override
            public boolean accept(Transition aTransition) throws Exception {
                // Inverts the existing-entity filter: transitions that filter accepts are hidden
                // here, and all others are offered.
                return !TransitionFilter.EXISTING_ENTITY_TRANSITIONFILTER.accept(aTransition);
            }
        };
    }
}
