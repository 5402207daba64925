/*
 * Builds the React components that the shared UI layer requests through ComponentProvider, turning
 * each request into one concrete component class. Most editors and field views are UIJSXComponent
 * instances. Each is made from a React class obtained with ReactInstance.fromClass, plus a props
 * object that holds either view, entity and field name, or a ReactModelWrapper around the caller's
 * ObjectModel and a converter. The field view builders look up the field's metadata in the
 * FrontEndModel singleton and choose the component class by testing, in order, whether the field
 * is enum, relation or typed, and then by its DataType. The edit value builder hands primary and
 * non-foreign relation fields to the display value builder. Click processors built here either
 * call a view function named by an Action or navigate through the view's navigator, and the link
 * and interaction builders cast their processor argument to ReactClickProcessor, the type those
 * processors have.
 */
package com.taldevia.javascript.applicationuireact.component;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmodel.field.ModelFieldChecker;
import com.taldevia.javascript.applicationmodel.field.typed.ModelFieldTyped;
import com.taldevia.javascript.applicationui.component.ComponentProvider;
import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationui.entity.UIEntity;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationuireact.component.button.ButtonDownload;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueView;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewBoolean;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewChildMultiple;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewChildSingle;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewColor;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewDate;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewFileData;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewForeign;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewParent;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewTime;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayValueViewTimeStamp;
import com.taldevia.javascript.applicationuireact.component.field.FieldDisplayView;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueView;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewBoolean;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewColor;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewDate;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewEmail;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewEnum;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewFileData;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewForeign;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewNumber;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewPassword;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewText;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewTextArea;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewTime;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewTimeStamp;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditValueViewUrl;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditView;
import com.taldevia.javascript.applicationuireact.component.field.FieldEditViewBoolean;
import com.taldevia.javascript.applicationuireact.component.image.ImageDisplayer;
import com.taldevia.javascript.applicationuireact.component.link.Link;
import com.taldevia.javascript.applicationuireact.component.link.PaginationLink;
import com.taldevia.javascript.applicationuireact.component.link.PaginationLinkSelected;
import com.taldevia.javascript.applicationuireact.component.list.ComponentIteration;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.list.ComponentListHorizontal;
import com.taldevia.javascript.applicationuireact.component.list.ComponentListVertical;
import com.taldevia.javascript.applicationuireact.component.react.DateField;
import com.taldevia.javascript.applicationuireact.component.react.DateTimeField;
import com.taldevia.javascript.applicationuireact.component.react.TimeField;
import com.taldevia.javascript.applicationuireact.component.selection.DropdownChoiceSelector;
import com.taldevia.javascript.applicationuireact.component.text.Text;
import com.taldevia.javascript.applicationuireact.component.title.Title;
import com.taldevia.javascript.applicationuireact.component.type.TypeDisplayView;
import com.taldevia.javascript.applicationuireact.component.type.TypeEditView;
import com.taldevia.javascript.applicationuireact.interaction.IReactInteraction;
import com.taldevia.javascript.applicationuireact.interaction.ReactInteraction;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditBoolean;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditTextAreaString;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditTextEmail;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditTextNumber;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditTextPassword;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditTextString;
import com.taldevia.javascript.applicationuireact.visualization.component.edition.EditTextUrl;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModelWrapper;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;
import com.taldevia.javascript.datatype.DataType;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.UIJSXComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;
import com.taldevia.javascript.react.instance.ReactInstance;
import com.taldevia.javascript.util.Util;

import def.js.Date;
import def.js.Function;
import def.js.Uint8Array;

import def.dom.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jsweet.util.Lang;

/**
 * React implementation of ComponentProvider. Every builder returns a ReactUIComponent or a
 * subclass of it. Builders that take a UIEntity require it to be a FrontendEntity, and click
 * processors passed in must be ReactClickProcessor instances; anything else fails with
 * ClassCastException.
 */
public class ReactComponentProvider implements ComponentProvider<ReactUIComponent>
   {

   /**
    * Declares Exception, but the body only runs the Object constructor, and the class has no
    * fields to set up, so one instance can serve any number of builder calls.
    */
   public ReactComponentProvider() throws Exception
      {
      super();
      }

   /**
    * Changes the parent in place and returns nothing. The child's component id is read at the
    * moment of the call, so it must already be set on the child.
    */
   @Override
   public void addChild(ReactUIComponent aParentComponent, ReactUIComponent aChildComponent)
      {
      // The child's component id is the key in the parent. Adding a child with an id already
      // present goes through addOrReplace rather than a plain add.
      aParentComponent.addOrReplace(aChildComponent.getComponentId(), aChildComponent);
      }

   /**
    * A new ReactModelWrapper is created on every call, so two fields built over the same
    * ObjectModel get separate wrappers around that one model.
    */
   @Override
   public DateField buildEditDate(String aComponentId, ObjectModel<Date> aModel) throws Exception
      {
      // Date, time and timestamp editors all take an ObjectModel<Date> wrapped in
      // ReactModelWrapper. They differ only in the component class built.
      return new DateField(aComponentId, new ReactModelWrapper<Date>(aModel));
      }

   /**
    * Builds a TimeField over the same kind of Date model as buildEditDate, with a new wrapper per
    * call.
    */
   @Override
   public TimeField buildEditTime(String aComponentId, ObjectModel<Date> aModel) throws Exception
      {
      return new TimeField(aComponentId, new ReactModelWrapper<Date>(aModel));
      }

   /**
    * Builds a DateTimeField over a Date model, with a new wrapper per call, as buildEditDate does.
    */
   @Override
   public DateTimeField buildEditTimeStamp(String aComponentId, ObjectModel<Date> aModel) throws Exception
      {
      return new DateTimeField(aComponentId, new ReactModelWrapper<Date>(aModel));
      }

   /**
    * Generic over the model's value type T. The compiler ties the wrapped model and the converter
    * to the same T, so a converter for one type cannot be paired with a model of another. Each
    * call gives the new UIJSXComponent its own props object.
    */
   @Override
   public <T> ReactUIComponent buildEditNumber(String aComponentId, ObjectModel<T> aModel,
         ITextFieldValueConverter<T> aConverter, int aSize) throws Exception
      {
      // The anonymous def.js.Object uses an instance initializer to build the props object for the
      // React class. The keys "model" and "converter" must match the prop names the component
      // reads. The ObjectModel is wrapped in ReactModelWrapper before being handed over.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(EditTextNumber.class), new def.js.Object()
         {
            {
            // Each component gets its own wrapper, while the ObjectModel inside it is the instance
            // the caller passed.
            $set("model", new ReactModelWrapper<T>(aModel));
            // The converter is stored in the props by reference. A null aConverter yields the same
            // props as the password, string and text area editors, which set this key to null
            // explicitly.
            $set("converter", aConverter);
            }
         });

      }

   /**
    * Same props layout as buildEditNumber, with the value type fixed to String and EditTextUrl as
    * the React class.
    */
   @Override
   public ReactUIComponent buildEditUrl(String aComponentId, ObjectModel<String> aModel,
         ITextFieldValueConverter<String> aConverter) throws Exception
      {

      // aModel and aConverter are method parameters that are never reassigned, so the anonymous
      // initializer can capture them.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(EditTextUrl.class), new def.js.Object()
         {
            {
            $set("model", new ReactModelWrapper<String>(aModel));
            $set("converter", aConverter);
            }
         });
      }

   /**
    * Same as buildEditUrl except for the React class, EditTextEmail. Both take a String converter
    * that the caller supplies.
    */
   @Override
   public ReactUIComponent buildEditEmail(String aComponentId, ObjectModel<String> aModel,
         ITextFieldValueConverter<String> aConverter) throws Exception
      {

      // The props keys are the same "model" and "converter" pair used by every text-based editor
      // in this class.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(EditTextEmail.class), new def.js.Object()
         {
            {
            $set("model", new ReactModelWrapper<String>(aModel));
            $set("converter", aConverter);
            }
         });
      }

   @Override
   public EditBoolean buildEditBoolean(String aComponentId, ObjectModel<Boolean> aModel) throws Exception
      {

      // The boolean editor is a dedicated component class receiving the wrapped model directly,
      // not a UIJSXComponent with a props object.
      EditBoolean anInput = new EditBoolean(aComponentId, new ReactModelWrapper<Boolean>(aModel));

      return anInput;
      }

   /**
    * Builds the password editor with the same props layout as the string editor, and no converter.
    */
   @Override
   public ReactUIComponent buildEditPassword(String aComponentId, ObjectModel<String> aModel, int aSize)
         throws Exception
      {
      // The React class EditTextPassword is the only thing that sets this editor apart from
      // buildEditString's props.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(EditTextPassword.class), new def.js.Object()
         {
            {
            $set("model", new ReactModelWrapper<String>(aModel));
            // Password, string and text area editors set the converter prop explicitly to null, so
            // the key is present in the props without a converter.
            $set("converter", null);
            }
         });
      }

   /**
    * After construction, add attaches a modifier that replaces the size attribute with aSize as
    * text. For aSize 30 the component carries size "30". The value returned is the result of that
    * add call, so the modifier is in place before the caller sees the component.
    */
   @Override
   public ReactUIComponent buildEditString(String aComponentId, ObjectModel<String> aModel, int aSize) throws Exception
      {
      // The props are built first and the size modifier is chained on afterwards, outside the
      // props object.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(EditTextString.class), new def.js.Object()
         {
            {
            $set("model", new ReactModelWrapper<String>(aModel));
            $set("converter", null);
            }
         }).add(AttributeModifier.replace("size", String.valueOf(aSize)));
      }

   /**
    * Two chained AttributeModifier.replace calls set rows and then cols. With aRows 5 and aCols 40
    * the component carries rows "5" and cols "40", each value converted with String.valueOf.
    */
   @Override
   public ReactUIComponent buildEditTextArea(String aComponentId, ObjectModel<String> aModel, int aRows, int aCols)
         throws Exception
      {
      // As in buildEditString, the props hold the wrapped model and a null converter, and the
      // attributes come from the modifiers chained after construction.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(EditTextAreaString.class), new def.js.Object()
         {
            {
            $set("model", new ReactModelWrapper<String>(aModel));
            $set("converter", null);
            }
         }).add(AttributeModifier.replace("rows", String.valueOf(aRows))).add(
               AttributeModifier.replace("cols", String.valueOf(aCols)));
      }

   @Override
   public ReactUIComponent buildTypeDisplayView(String aComponentId, UIView aView, UIEntity aData,
         String[] aFieldNames) throws Exception
      {
      // Throws ClassCastException if aData is not a FrontendEntity. The field names array is
      // handed to TypeDisplayView as it is.
      final FrontendEntity anEntity = (FrontendEntity) aData;
      // The props keys are "view", "entity" and "fieldNames". The view and the field names array
      // are stored as given, and the entity is stored as the cast FrontendEntity.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(TypeDisplayView.class), new def.js.Object()
         {
            {
            $set("view", aView);
            $set("entity", anEntity);
            $set("fieldNames", aFieldNames);
            }
         });
      }

   /**
    * Builds the edit counterpart of buildTypeDisplayView, with the same three props and
    * TypeEditView as the React class. The same ClassCastException applies when aData is not a
    * FrontendEntity.
    */
   @Override
   public ReactUIComponent buildTypeEditView(String aComponentId, UIView aView, UIEntity aData, String[] aFieldNames)
         throws Exception
      {
      // The local is final so the anonymous props initializer below can capture it.
      final FrontendEntity anEntity = (FrontendEntity) aData;
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(TypeEditView.class), new def.js.Object()
         {
            {
            $set("view", aView);
            $set("entity", anEntity);
            $set("fieldNames", aFieldNames);
            }
         });
      }

   /**
    * No metadata lookup is done here. Unlike buildFieldEditView, every field gets FieldDisplayView
    * whatever its kind, with the displayTitle flag carried as a prop.
    */
   @Override
   public ReactUIComponent buildFieldDisplayView(String aComponentId, UIView aView, UIEntity aData, String aFieldName,
         boolean isDisplayTitle) throws Exception
      {
      // The cast is the only check on aData here, and it throws ClassCastException when aData is
      // not a FrontendEntity.
      final FrontendEntity anEntity = (FrontendEntity) aData;
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayView.class), new def.js.Object()
         {
            {
            $set("view", aView);
            $set("entity", anEntity);
            $set("fieldName", aFieldName);
            $set("displayTitle", isDisplayTitle);
            }
         });
      }

   @Override
   public ReactUIComponent buildFieldEditView(String aComponentId, UIView aView, UIEntity aData, String aFieldName,
         boolean isDisplayTitle) throws Exception
      {
      final FrontendEntity anEntity = (FrontendEntity) aData;
      // Field metadata comes from the FrontEndModel singleton, keyed by the entity's name and the
      // field name. The cast above throws ClassCastException if aData is a UIEntity that is not a
      // FrontendEntity.
      FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);
      // Only typed BOOLEAN fields get a dedicated edit wrapper. Every other field, including enum
      // and relation fields, uses FieldEditView.
      if (ModelFieldChecker.isFieldTyped(aField.getField()))
         {
         // This cast runs only after isFieldTyped has accepted the field, so it is guarded by that
         // check.
         ModelFieldTyped aFieldTyped = (ModelFieldTyped) aField.getField();
         // A typed field of any other data type leaves this block without returning and reaches
         // the FieldEditView return at the end of the method.
         if (aFieldTyped.getType() == DataType.BOOLEAN)
            {
            // Uses the same four props as the generic branch. Only the React class changes, to
            // FieldEditViewBoolean.
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditViewBoolean.class), new def.js.Object()
               {
                  {
                  $set("view", aView);
                  $set("entity", anEntity);
                  $set("fieldName", aFieldName);
                  $set("displayTitle", isDisplayTitle);
                  }
               });
            }
         }
      // Also reached by typed fields whose type is not BOOLEAN, so for example a DATE or TEXT
      // field gets this generic wrapper.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditView.class), new def.js.Object()
         {
            {
            $set("view", aView);
            $set("entity", anEntity);
            $set("fieldName", aFieldName);
            $set("displayTitle", isDisplayTitle);
            }
         });
      }

   @Override
   public ReactUIComponent buildFieldDisplayValueView(String aComponentId, UIView aView, UIEntity aData,
         String aFieldName) throws Exception
      {
      // Both builders for single field values cast aData and then look the field up by entity name
      // and field name. The lookup result drives every branch below.
      final FrontendEntity anEntity = (FrontendEntity) aData;
      FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);
      // Checks run enum, then relation, then typed, and the first match wins. Within relations,
      // parent is tested before foreign, child single and child multiple. A relation matching none
      // of them, or a field of no known kind, ends at the generic FieldDisplayValueView at the
      // bottom.
      if (ModelFieldChecker.isFieldEnum(aField.getField()))
         {
         // Enum fields use the same generic FieldDisplayValueView as fields of no known kind, so
         // on the display side enums have no class of their own.
         return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueView.class), new def.js.Object()
            {
               {
               $set("view", aView);
               $set("entity", anEntity);
               $set("fieldName", aFieldName);
               }
            });
         }
      else if (ModelFieldChecker.isFieldRelation(aField.getField()))
         {
         // Parent is tested before foreign, so a field that passed both checks would be shown with
         // the parent view.
         if (ModelFieldChecker.isFieldParent(aField.getField()))
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewParent.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });

            }
         else if (ModelFieldChecker.isFieldForeign(aField.getField()))
            {
            // Reached only when the relation is not a parent. The edit builder handles foreign
            // relations with an editable component instead.
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewForeign.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         else if (ModelFieldChecker.isFieldChildSingle(aField.getField()))
            {
            // A single child relation gets its own display class. The edit builder calls back into
            // this method for that case, so this branch also serves the read-only form shown
            // during editing.
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewChildSingle.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         else if (ModelFieldChecker.isFieldChildMultiple(aField.getField()))
            {
            // Multiple child relations are likewise shown through this builder both when
            // displaying and when editing.
            return new UIJSXComponent(aComponentId,
                  ReactInstance.fromClass(FieldDisplayValueViewChildMultiple.class), new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         }
      else if (ModelFieldChecker.isFieldTyped(aField.getField()))
         {
         // Guarded by isFieldTyped above, so the cast only runs for typed fields.
         ModelFieldTyped aFieldTyped = (ModelFieldTyped) aField.getField();

         // Each data type test returns at once. A DATE field, for example, fails the FILEDATA and
         // COLOR tests and returns FieldDisplayValueViewDate at the third test.
         if (aFieldTyped.getType() == DataType.FILEDATA)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewFileData.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // COLOR values are shown with a dedicated class, both here and in the edit builder.
         if (aFieldTyped.getType() == DataType.COLOR)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewColor.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // DATE, TIME and TIMESTAMP each have their own display class rather than sharing one.
         if (aFieldTyped.getType() == DataType.DATE)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewDate.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // BOOLEAN fields get a dedicated display class. The edit builder also returns a
         // boolean-specific class for them.
         if (aFieldTyped.getType() == DataType.BOOLEAN)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewBoolean.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // TIME fields are shown with FieldDisplayValueViewTime. Their editor is
         // FieldEditValueViewTime in the edit builder.
         if (aFieldTyped.getType() == DataType.TIME)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewTime.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // TIMESTAMP fields map to FieldDisplayValueViewTimeStamp.
         if (aFieldTyped.getType() == DataType.TIMESTAMP)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewTimeStamp.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         if (aFieldTyped.getType() == DataType.TIMESTAMP)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueViewTimeStamp.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // Typed fields whose data type has no dedicated branch above, for example TEXT or
         // INTEGER, use the generic value view.
         return new UIJSXComponent(aComponentId, ReactInstance.fromClass

         (FieldDisplayValueView.class), new def.js.Object()
            {
               {
               $set("view", aView);
               $set("entity", anEntity);
               $set("fieldName", aFieldName);
               }
            });
         }
      // The props here are the same as those of the enum branch, so fields reaching this return
      // are rendered by the same class as enum fields.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldDisplayValueView.class), new def.js.Object()
         {
            {
            $set("view", aView);
            $set("entity", anEntity);
            $set("fieldName", aFieldName);
            }
         });
      }

   @Override
   public ReactUIComponent buildFieldEditValueView(String aComponentId, UIView aView, UIEntity aData, String aFieldName)
         throws Exception
      {
      // Same cast and lookup as in buildFieldDisplayValueView. Both run again there when a branch
      // below hands the field over to that builder.
      final FrontendEntity anEntity = (FrontendEntity) aData;
      FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);
      // Checks run in a fixed order and the first match wins: enum, then relation, then typed.
      // Parent, child single and child multiple relations are not editable here; they fall back to
      // the read-only display value view. A relation matching none of the four relation checks
      // falls through to the generic FieldEditValueView at the end.
      if (ModelFieldChecker.isFieldEnum(aField.getField()))
         {
         // Enum fields get their own edit class, whereas on the display side they fall back to the
         // generic view.
         return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewEnum.class), new def.js.Object()
            {
               {
               $set("view", aView);
               $set("entity", anEntity);
               $set("fieldName", aFieldName);
               }
            });
         }
      else if (ModelFieldChecker.isFieldRelation(aField.getField()))
         {
         // Foreign is the only relation kind with an edit component, and it is tested first. A
         // field that passed both the foreign and the parent checks would therefore be editable.
         if (ModelFieldChecker.isFieldForeign(aField.getField()))
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewForeign.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         else if (ModelFieldChecker.isFieldParent(aField.getField()))
            {
            // anEntity goes back in as the UIEntity argument, which compiles because
            // FrontendEntity is assignable to UIEntity. The read-only component keeps
            // aComponentId, so a caller that keys children by id treats it like any editable
            // field.
            return buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
         else if (ModelFieldChecker.isFieldChildMultiple(aField.getField()))
            {
            // Multiple child relations are shown read-only through the display builder, under the
            // same component id.
            return buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
         else if (ModelFieldChecker.isFieldChildSingle(aField.getField()))
            {
            // Single child relations are also shown read-only, and in the display builder they
            // resolve to FieldDisplayValueViewChildSingle.
            return buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
         }
      else if (ModelFieldChecker.isFieldTyped(aField.getField()))
         {
         // Guarded by isFieldTyped above, so this cast runs only for typed fields.
         ModelFieldTyped aFieldTyped = (ModelFieldTyped) aField.getField();

         // Primary fields are tested before any data type, so a primary field of any type is
         // always rendered read-only through buildFieldDisplayValueView. Moving this check below
         // the type branches would make primary fields editable.
         if (ModelFieldChecker.isFieldTypedPrimary(aFieldTyped))
            {
            return buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
         // FILEDATA is the first data type tested once primary fields have been excluded.
         if (aFieldTyped.getType() == DataType.FILEDATA)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewFileData.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // PASSWORD, EMAIL and URL have dedicated edit classes, but the display builder has no
         // branch for them, so when displayed they use the generic FieldDisplayValueView.
         if (aFieldTyped.getType() == DataType.PASSWORD)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewPassword.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // EMAIL fields map to FieldEditValueViewEmail.
         if (aFieldTyped.getType() == DataType.EMAIL)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewEmail.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // URL fields map to FieldEditValueViewUrl.
         if (aFieldTyped.getType() == DataType.URL)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewUrl.class), new def.js.Object()
               {
                  {
                  $set("view", aView);
                  $set("entity", anEntity);
                  $set("fieldName", aFieldName);
                  }
               });
            }
         // DATE, COLOR, TIME and TIMESTAMP each map to a class paired with the matching branch of
         // the display builder.
         if (aFieldTyped.getType() == DataType.DATE)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewDate.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // COLOR fields map to FieldEditValueViewColor.
         if (aFieldTyped.getType() == DataType.COLOR)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewColor.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // TIME fields map to FieldEditValueViewTime.
         if (aFieldTyped.getType() == DataType.TIME)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewTime.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // TIMESTAMP fields map to FieldEditValueViewTimeStamp.
         if (aFieldTyped.getType() == DataType.TIMESTAMP)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewTimeStamp.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // BOOLEAN fields use FieldEditValueViewBoolean here, separate from the
         // FieldEditViewBoolean wrapper that buildFieldEditView picks for the same type.
         if (aFieldTyped.getType() == DataType.BOOLEAN)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewBoolean.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // TEXT and TEXTAREA map to different classes. TEXT is tested here, and TEXTAREA is the
         // last type tested.
         if (aFieldTyped.getType() == DataType.TEXT)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewText.class), new def.js.Object()
               {
                  {
                  $set("view", aView);
                  $set("entity", anEntity);
                  $set("fieldName", aFieldName);
                  }
               });
            }
         // INTEGER, DOUBLE and LONG share FieldEditValueViewNumber. A numeric data type without
         // its own branch here ends at the generic FieldEditValueView.
         if (aFieldTyped.getType() == DataType.INTEGER)
            {
            // An INTEGER field fails every earlier type test and returns here. A DOUBLE field
            // instead reaches the next test and gets the same class.
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewNumber.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // DOUBLE shares FieldEditValueViewNumber with INTEGER.
         if (aFieldTyped.getType() == DataType.DOUBLE)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewNumber.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // LONG shares FieldEditValueViewNumber with INTEGER and DOUBLE.
         if (aFieldTyped.getType() == DataType.LONG)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewNumber.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         // TEXTAREA fields map to FieldEditValueViewTextArea. A typed field of any type not
         // matched up to here leaves the block.
         if (aFieldTyped.getType() == DataType.TEXTAREA)
            {
            return new UIJSXComponent(aComponentId, ReactInstance.fromClass(FieldEditValueViewTextArea.class),
                  new def.js.Object()
                     {
                        {
                        $set("view", aView);
                        $set("entity", anEntity);
                        $set("fieldName", aFieldName);
                        }
                     });
            }
         }
      // Reached by typed fields whose data type has no branch above, by relations matching no
      // relation check, and by fields that are neither enum, relation nor typed.
      return new UIJSXComponent(aComponentId, ReactInstance.fromClass

      (FieldEditValueView.class), new def.js.Object()
         {
            {
            $set("view", aView);
            $set("entity", anEntity);
            $set("fieldName", aFieldName);
            }
         });
      }

   /**
    * Every image gets the same trailing constant argument. Only the id, data, title, width and
    * height vary from call to call.
    */
   @Override
   public ReactUIComponent buildImageComponent(String aComponentId, String aTitle, int aWidth, int aHeight, Uint8Array aData)
      {
      // ImageDisplayer takes the data before the title, then width and height, which differs from
      // this method's parameter order.
      return new ImageDisplayer(aComponentId, aData, aTitle, aWidth, aHeight, 1);
      }

   /**
    * Builds a Title from the id and text. Nothing else is set.
    */
   @Override
   public Title buildTitle(String aComponentId, String aText)
      {
      return new Title(aComponentId, aText);
      }

   /**
    * Builds a Text from the id and text alone, through the two-argument constructor.
    */
   @Override
   public Text buildText(String aComponentId, String aText)
      {
      return new Text(aComponentId, aText);
      }

   /**
    * Differs from buildText only by the extra argument 11 passed to the Text constructor.
    */
   @Override
   public Text buildMiniText(String aComponentId, String aText)
      {
      return new Text(aComponentId, aText, 11);
      }

   /**
    * Returns an empty ComponentIteration. Components are added to it later through addComponent,
    * as the two-argument overload does.
    */
   @Override
   public ComponentIteration buildIteration(String aComponentId)
      {
      return new ComponentIteration(aComponentId);
      }

   @Override
   public ComponentIteration buildIteration(String aComponentId, Collection<? extends ReactUIComponent> aComponents)
      {
      // The iteration is created before the loop, so an empty collection returns an iteration with
      // no components rather than an Empty.
      ComponentIteration aComponentIteration = new ComponentIteration(aComponentId);
      // Components are added in the collection's iteration order. A null collection throws
      // NullPointerException from the for-each loop.
      for (ReactUIComponent aComponent : aComponents)
         {
         aComponentIteration.addComponent(aComponent);
         }
      return aComponentIteration;
      }

   @Override
   public ComponentList buildContainer(String aComponentId, Orientation anOrientation)
      {
      // Any orientation other than VERTICAL, including null, produces a horizontal list.
      if (anOrientation == Orientation.VERTICAL)
         {
         return new ComponentListVertical(aComponentId);
         }
      // The HORIZONTAL branch returns the same class as the fallback below it.
      if (anOrientation == Orientation.HORIZONTAL)
         {
         return new ComponentListHorizontal(aComponentId);
         }
      return new ComponentListHorizontal(aComponentId);
      }

   @Override
   public ReactUIComponent buildContainerFromCollection(String aComponentId, Orientation anOrientation,
         List<? extends ReactUIComponent> aComponents)
      {
      // A null or empty list yields an Empty component with the same id. The caller therefore
      // always gets a component it can add, and addChild can still key it by that id.
      if (!Util.isCollectionEmptyOrNull(aComponents))
         {
         // Delegating to buildContainer keeps the orientation rule in one place, so a null
         // orientation gives a horizontal list here too.
         ComponentList aContainer = buildContainer(aComponentId, anOrientation);
         for (ReactUIComponent aComponent : aComponents)
            {
            // Children are added in list order.
            aContainer.addComponentWithoutUpdate( aComponent);
            }
         // Returned only when the list had at least one element.
         return aContainer;
         }
      // Empty keeps aComponentId, so the id rule of addChild holds for the empty case as well.
      return new Empty(aComponentId);
      }

   @Override
   public Link buildLink(String aComponentId, String aText, ClickProcessor<ReactUIComponent> aClickProcessor)
      {
      // The processor is cast to ReactClickProcessor, such as those returned by buildProcessor.
      // Any other ClickProcessor implementation throws ClassCastException here.
      return new Link(aComponentId, aText, (ReactClickProcessor) aClickProcessor);
      }

   @Override
   public PaginationLink buildPaginationLink(String aComponentId, String aText, boolean selected,
         ClickProcessor<ReactUIComponent> aClickProcessor)
      {
      // The selected flag only picks the component class. Text and click processor are passed the
      // same way to both.
      if (selected)
         {
         // Both classes take the same constructor arguments, so switching the selected state
         // changes only the class.
         return new PaginationLinkSelected(aComponentId, aText, (ReactClickProcessor) aClickProcessor);
         }
      return new PaginationLink(aComponentId, aText, (ReactClickProcessor) aClickProcessor);
      }

   /**
    * aView and anAction are captured by the anonymous processor and held for as long as it lives.
    * Each click calls anAction.getMethodName() again, so the name used is whatever the action
    * returns at the moment of the click.
    */
   @Override
   public ClickProcessor<?> buildProcessor(final UIView aView, final Action anAction)
      {
      // The method name is resolved on each click, not when the processor is built. A view without
      // a property of that name therefore only fails when the click happens.
      return new ReactClickProcessor()
         {
            // aRefresh is handed through unchanged, and the view function receives the same list
            // instance that the caller of onClick holds.
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception
               {
               // Looks up the action's method on the view by name and invokes it
               Function aPushFunction = (Function) Lang.object(aView).$get(anAction.getMethodName());
               // Function.call binds aView as this, so the looked-up function runs as a method of
               // the view. The refresh list is passed as its single argument.
               aPushFunction.call(aView, aRefresh);
               }
         };
      }

   /**
    * aViewParameters and aTransition are captured when the processor is built. If aViewParameters
    * is null then, every click of this processor navigates to the transition's destination.
    */
   @Override
   public ClickProcessor<?> buildProcessor(UIView aView, Transition aTransition, IViewParameters<?> aViewParameters)
      {
      return new ReactClickProcessor()
         {
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception
               {
               // Explicit view parameters take precedence. The transition's destination is used
               // only when aViewParameters is null.
               if (aViewParameters != null)
                  {
                  // aTransition is not read on this path, so a null transition is accepted as long
                  // as view parameters are given.
                  aView.getViewNavigator().navigateTo(aViewParameters);
                  }
               else
                  {
                  // Reached only when aViewParameters is null. The destination is read from the
                  // transition on each click.
                  aView.getViewNavigator().navigateTo(aTransition.getDestination());
                  }
               }
         };
      }

   /**
    * aName, aFileModel and aFileNameModel are final so the anonymous interaction can capture them.
    * aPosition and aKey go straight to the ReactInteraction constructor.
    */
   @Override
   public IReactInteraction buildDownloadInteraction(InteractionPosition aPosition, ButtonKey aKey, final String aName,
         final ObjectModel<File> aFileModel, final ObjectModel<String> aFileNameModel)
      {
      // The component type and click processor are null because this interaction renders its own
      // download button through buildComponent rather than reacting to a click processor.
      return new ReactInteraction(null, aPosition, aKey, null)
         {
            // The given component id is passed on unchanged, so callers control the id of the
            // download button just as they do for other components.
            @Override
            public ReactUIComponent buildComponent(String aComponentId) throws Exception
               {
               // Each buildComponent call creates fresh ReactModelWrapper instances. They wrap the
               // same file model and file name model captured from this method's arguments.
               return ButtonDownload.buildButtonFile(aComponentId, aName,
                     new ReactModelWrapper<File>(aFileModel), new ReactModelWrapper<String>(aFileNameModel));
               }
         };
      }

   /**
    * The four-argument ReactInteraction constructor carries no name, and the overload below adds
    * aName. Both cast the processor the same way.
    */
   @Override
   public IReactInteraction buildInteraction(InteractionComponentType aComponentType,
         InteractionPosition aPosition, ButtonKey aKey, ClickProcessor<?> aClickProcessor)
      {
      // Same cast rule as for links: the processor must be a ReactClickProcessor.
      return new ReactInteraction(aComponentType, aPosition, aKey, (ReactClickProcessor) aClickProcessor);
      }

   /**
    * Like the overload above, but passes aName through to ReactInteraction as well.
    */
   @Override
   public IReactInteraction buildInteraction(InteractionComponentType aComponentType,
         InteractionPosition aPosition, ButtonKey aKey, String aName, ClickProcessor<?> aClickProcessor)
      {
      return new ReactInteraction(aComponentType, aPosition, aKey, aName, (ReactClickProcessor) aClickProcessor);
      }

   /**
    * aProvider, aFilter and aDisplayer all share the CHOICE type with the model, so the compiler
    * keeps the choices offered, the filter, the labels and the selected value consistent in type.
    * isAutoSubmit is passed to the selector unchanged.
    */
   @Override
   public <CHOICE> ReactUIComponent buildDropDownChoiceSelector(String aComponentId, IChoiceProvider<CHOICE> aProvider,
         IChoiceFilter<CHOICE> aFilter, IChoiceDisplayer<CHOICE> aDisplayer, ObjectModel<CHOICE> aModel,
         boolean isAutoSubmit)
      {
      // Unlike the edit builders, the model is passed to the selector as it is, without a
      // ReactModelWrapper.
      return new DropdownChoiceSelector<CHOICE>(aComponentId, aProvider, aFilter, aDisplayer, aModel, isAutoSubmit);
      }

   }
