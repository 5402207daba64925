/*
 * Factory contract, generic in the component type, that views use to obtain UI pieces: editors
 * bound to an ObjectModel of the matching value type, display and edit views of a UIEntity,
 * containers and iterations of already built children, and text, links and images. It also builds
 * ClickProcessor objects from an Action, or from a Transition with view parameters, and
 * IInteraction objects that wrap such a processor or a file download. Every method returning
 * COMPONENT takes the component id as its first parameter, and most declare Exception.
 */
package com.taldevia.javascript.applicationui.component;

import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationui.entity.UIEntity;
import com.taldevia.javascript.applicationui.interaction.IInteraction;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;

import def.js.Date;
import def.js.Uint8Array;

import def.dom.File;
import java.util.Collection;
import java.util.List;

public interface ComponentProvider<COMPONENT> {

    /**
     * Takes no id, so both parent and child must already exist as components of this provider's
     * type.
     */
    void addChild(COMPONENT aParent, COMPONENT aChild);

    /**
     * The date, time and timestamp editors all bind to the same JavaScript Date model type and
     * differ only by method.
     */
    COMPONENT buildEditDate(String aComponentId, ObjectModel<Date> aModel)
            throws Exception;

    COMPONENT buildEditTime(String aComponentId, ObjectModel<Date> aModel)
            throws Exception;

    COMPONENT buildEditTimeStamp(String aComponentId, ObjectModel<Date> aModel)
            throws Exception;

    <T> COMPONENT buildEditNumber(String aComponentId, ObjectModel<T> aModel,
            ITextFieldValueConverter<T> aConverter, int aMaxLength)
            throws Exception;

    /**
     * Unlike the plain string editor, the URL and email editors take a text converter and no
     * maximum length.
     */
    COMPONENT buildEditUrl(String aComponentId, ObjectModel<String> aModel,
            ITextFieldValueConverter<String> aConverter)
            throws Exception;

    COMPONENT buildEditEmail(String aComponentId, ObjectModel<String> aModel,
            ITextFieldValueConverter<String> aConverter)
            throws Exception;

    COMPONENT buildEditBoolean(String aComponentId,
            ObjectModel<Boolean> aModel)
            throws Exception;

    /**
     * The password and plain string editors take aMaxLength, while the text area is sized by rows
     * and columns instead.
     */
    COMPONENT buildEditPassword(String aComponentId,
            ObjectModel<String> aModel, int aMaxLength)
            throws Exception;

    COMPONENT buildEditString(String aComponentId, ObjectModel<String> aModel,
            int aMaxLength)
            throws Exception;

    COMPONENT buildEditTextArea(String aComponentId,
            ObjectModel<String> aModel, int aRows, int aColumns)
            throws Exception;

    /**
     * Built from raw bytes plus a file name, width and height; like the two iteration builders, it
     * declares no checked exception.
     */
    COMPONENT buildImageComponent(String aComponentId, String aFileName,
            int aWidth, int aHeight,
            Uint8Array aContent);

    /**
     * The type views take a path of names into the entity, while the field views below take a
     * single field name plus aShowEmpty.
     */
    COMPONENT buildTypeDisplayView(String aComponentId, UIView aView,
            UIEntity aModel, String[] aPath)
            throws Exception;

    COMPONENT buildTypeEditView(String aComponentId, UIView aView,
            UIEntity aModel, String[] aPath)
            throws Exception;

    COMPONENT buildFieldDisplayView(String aComponentId, UIView aView,
            UIEntity aModel,
            String aField, boolean aShowEmpty)
            throws Exception;

    COMPONENT buildFieldEditView(String aComponentId, UIView aView,
            UIEntity aModel,
            String aField, boolean aShowEmpty)
            throws Exception;

    /**
     * The value views take a field name but no aShowEmpty flag.
     */
    COMPONENT buildFieldDisplayValueView(String aComponentId, UIView aView,
            UIEntity aModel,
            String aField)
            throws Exception;

    COMPONENT buildFieldEditValueView(String aComponentId, UIView aView,
            UIEntity aModel,
            String aField)
            throws Exception;

    COMPONENT buildIteration(String aComponentId);

    /**
     * This overload takes a collection of already built children; the one above takes only an id.
     */
    COMPONENT buildIteration(String aComponentId,
            Collection<? extends COMPONENT> aChilds);

    COMPONENT buildContainer(String aComponentId, Orientation aOrientation)
            throws Exception;

    /**
     * Takes an ordered List of children in addition to the orientation.
     */
    COMPONENT buildContainerFromCollection(String aComponentId,
            Orientation aOrientation,
            List<? extends COMPONENT> aCollection)
            throws Exception;

    /**
     * The processor is typed to COMPONENT, so its onClick receives the pending-update list as
     * components of this provider's type.
     */
    COMPONENT buildLink(String aComponentId, String aLabel,
            ClickProcessor<COMPONENT> aClickProcessor)
            throws Exception;

    COMPONENT buildPaginationLink(String aComponentId, String aLabel,
            boolean aNext,
            ClickProcessor<COMPONENT> aClickProcessor)
            throws Exception;

    COMPONENT buildTitle(String aComponentId, String aLabel)
            throws Exception;

    COMPONENT buildText(String aComponentId, String aLabel)
            throws Exception;

    COMPONENT buildMiniText(String aComponentId, String aLabel)
            throws Exception;

    /**
     * Both overloads return a wildcard processor, which matches the ClickProcessor<?> parameter of
     * buildInteraction.
     */
    ClickProcessor<?> buildProcessor(UIView aView, Action aAction);

    ClickProcessor<?> buildProcessor(UIView aView, Transition aTransition,
            IViewParameters<?> aParameters);

    /**
     * Takes no click processor; the file and its type are passed as models.
     */
    IInteraction<COMPONENT> buildDownloadInteraction(
            InteractionPosition aInteractionPosition, ButtonKey aButtonKey, String aLabel,
            ObjectModel<File> aFile, ObjectModel<String> aFileType);

    IInteraction<COMPONENT> buildInteraction(
            InteractionComponentType aInteractionComponentType,
            InteractionPosition aInteractionPosition,
            ButtonKey aButtonKey, ClickProcessor<?> aClickProcessor);

    /**
     * Same as the overload above, with an explicit label added.
     */
    IInteraction<COMPONENT> buildInteraction(
            InteractionComponentType aInteractionComponentType,
            InteractionPosition aInteractionPosition,
            ButtonKey aButtonKey, String aLabel,
            ClickProcessor<?> aClickProcessor);

    <CHOICE> COMPONENT buildDropDownChoiceSelector(String aComponentId,
            IChoiceProvider<CHOICE> aSelections,
            IChoiceFilter<CHOICE> aFilter,
            IChoiceDisplayer<CHOICE> aDisplayer,
            ObjectModel<CHOICE> aModel, boolean aBooleanNullable);
}
