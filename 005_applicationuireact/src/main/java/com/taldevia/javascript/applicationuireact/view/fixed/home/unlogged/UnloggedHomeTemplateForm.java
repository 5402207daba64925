/*
 * Builds a demonstration page of the widgets the stage's component provider can create: component
 * lists, titles, texts, a link, three interaction styles, a dropdown, and editors for boolean,
 * date, time, timestamp, string, password and number values. The class reuses UnloggedHomeForm and
 * replaces only the page identifier and init. Everything is assembled in init. A vertical
 * container gathers title-and-widget pairs and is attached to the page partway through. Editor
 * sections are still added to it after that. The click handlers have empty bodies, and every model
 * returns either a fixed value or null while discarding any value written back.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.home.unlogged;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.js.Date;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * For developer: template form example.
 */
public class UnloggedHomeTemplateForm extends UnloggedHomeForm {

    /**
     * Identifier associated with this page.
     */
    public static final String IDENTIFIER = "templateform";

    /**
     * Constructor.
     * @throws Exception In case of Error
     */
    public UnloggedHomeTemplateForm() throws Exception {
        // No setup of its own; the UnloggedHomeForm constructor it calls also only calls super.
        super();
    }

    /**
     * Replaces the parent's view.home.unlogged identifier with templateform, so this subclass
     * reports its own page identifier instead of the plain unlogged home's.
     */
    @Override
    protected String getDefaultPageIdentifier() throws Exception {
        return IDENTIFIER;
    }

    /**
     * Builds the whole page in one pass. ReactStage.getStage().getComponentProvider() is looked up
     * again for every widget rather than held in a local.
     */
    @Override
    public void init() throws Exception {
        // Root container for the sample. Most sections below add a title to it, followed by the
        // widget that title labels.
        ComponentList aContainer = ReactStage.getStage().getComponentProvider().buildContainer("componentcontainer", Orientation.VERTICAL);
        
        // List Horizontal
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "UIComponent List Horizontal"));
        // Three text components are collected first. The finished list is then handed to
        // buildContainerFromCollection, which lays them out horizontally under the id
        // componentlisthorizontal.
        List<ReactUIComponent> aList1 = new ArrayList<ReactUIComponent>();
        aList1.add(ReactStage.getStage().getComponentProvider().buildText("item1", "item 1"));
        aList1.add(ReactStage.getStage().getComponentProvider().buildText("item2", "item 2"));
        aList1.add(ReactStage.getStage().getComponentProvider().buildText("item3", "item 3"));
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildContainerFromCollection("componentlisthorizontal", Orientation.HORIZONTAL, aList1));
              
        // list Vertical
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "UIComponent List Vertical"));
        // A second list of newly built text components with the same ids as the first, this time
        // turned into a vertical list.
        List<ReactUIComponent> aList2 = new ArrayList<ReactUIComponent>();
        aList2.add(ReactStage.getStage().getComponentProvider().buildText("item1", "item 1"));
        aList2.add(ReactStage.getStage().getComponentProvider().buildText("item2", "item 2"));
        aList2.add(ReactStage.getStage().getComponentProvider().buildText("item3", "item 3"));
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildContainerFromCollection("componentlistvertical", Orientation.VERTICAL, aList2));
                
        // Title / Text
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Title"));
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Title"));
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Text"));
        // Plain text sample, labelled by the Text title added just before it.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildText("text", "Text"));
        
        // MiniText
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "MiniText"));
        // Mini text sample, built with buildMiniText instead of buildText.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildMiniText("minitext", "Mini Text"));
        
        // Link
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Link"));
        // The link gets a click processor whose onClick body is empty, so clicking it runs nothing
        // defined on this page.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildLink("link", "Link", new ReactClickProcessor() {
                        
        @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
            
            }
        }));
        
        // Interaction Button
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Interaction Button"));
        // The object returned by buildInteraction creates the widget through buildComponent with
        // the id interaction. The result is cast to ReactUIComponent before being put in the
        // container. This one uses InteractionComponentType.BUTTON with ButtonKey.EDIT.
        aContainer.addComponentWithoutUpdate((ReactUIComponent) ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, null, ButtonKey.EDIT, new ReactClickProcessor() {
            
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                
            }
        }).buildComponent("interaction"));        
        
        // Interaction Image Button
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Interaction Image Button"));
        // Same call as the button above; only the type changes, to
        // InteractionComponentType.IMAGEBUTTON.
        aContainer.addComponentWithoutUpdate((ReactUIComponent) ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.EDIT, new ReactClickProcessor() {
            
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                
            }
        }).buildComponent("interaction"));

        // Interaction Link
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Interaction Link"));
        // Same call again with InteractionComponentType.LINK. All three interaction samples share
        // ButtonKey.EDIT, a null second argument and an empty onClick.
        aContainer.addComponentWithoutUpdate((ReactUIComponent) ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.LINK, null, ButtonKey.EDIT, new ReactClickProcessor() {
            
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                
            }
        }).buildComponent("interaction"));
        
        // DropDown
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Dropdown"));
        // The container is attached to the page here, before the dropdown is built. The dropdown
        // is then passed to addChild for the page itself rather than added to aContainer. The
        // editor sections further down are still added into aContainer after it has been attached.
        ReactStage.getStage().getComponentProvider().addChild(this, aContainer);
        // Choices come from the provider, which returns the same three strings whatever filter it
        // is given. The displayer uses each string as both its visible name and its id, so item2
        // is shown as item2 and identified as item2.
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildDropDownChoiceSelector("choice", new IChoiceProvider<String>() {
            @Override
            public List<? extends String> buildChoices(IChoiceFilter<String> aFilter) throws Exception {
                // Arrays.asList yields a fixed-size list, and aFilter is not consulted.
                return Arrays.asList("item1", "item2", "item3");
            }
        }, null, new IChoiceDisplayer<String>() {

            @Override
            public String getNoSelectionLabel() throws Exception {
                return null;
            }

            public String getEmptyLabel() throws Exception {
                return "";
            }

            @Override
            public String getChoiceName(String aChoice) throws Exception {
                return aChoice;
            }

            @Override
            public String getChoiceId(String aChoice) throws Exception {
                return aChoice;
            }
        }, new ObjectModel<String>() {

            // The model always answers item2, and setObject below keeps nothing. Reading the
            // selection back therefore gives item2, whichever choice was made.
            @Override
            public String getObject() throws Exception {
                return "item2";
            }

            @Override
            public void setObject(String aValue) throws Exception {
            }
        }, false));
        
        // Edit Boolean
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Boolean"));
        // The boolean editor's model returns null, so it starts with no value, and setObject drops
        // any edit. The date, time, timestamp, string, password and number editors below follow
        // the same pattern.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditBoolean("editboolean", new ObjectModel<Boolean>() {
            @Override
            public Boolean getObject() throws Exception {
                return null;
            }

            @Override
            public void setObject(Boolean aValue) throws Exception {

            }
        }));  

        // Edit Date
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Date"));
        // Date here is def.js.Date from the imports, the JavaScript Date binding, not
        // java.util.Date.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditDate("editdate", new ObjectModel<Date>() {
            @Override
            public Date getObject() throws Exception {
                return null;
            }

            @Override
            public void setObject(Date aValue) throws Exception {

            }
        }));  
        
        // Edit Time
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Time"));
        // Time editor, backed by a def.js.Date model that always returns null.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditTime("edittime", new ObjectModel<Date>() {
            @Override
            public Date getObject() throws Exception {
                return null;
            }

            @Override
            public void setObject(Date aValue) throws Exception {

            }
        }));        

        // Edit TimeStamp
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Timestamp"));
        // Timestamp editor, with the same always-null def.js.Date model as the date and time
        // editors.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditTimeStamp("edittimestamp", new ObjectModel<Date>() {
            @Override
            public Date getObject() throws Exception {
                return null;
            }

            @Override
            public void setObject(Date aValue) throws Exception {

            }
        }));

        // Edit String
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit String"));
        // Unlike the other editors, buildEditString takes an int after the model, here 10.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditString("editstring", new ObjectModel<String>() {
            @Override
            public String getObject() throws Exception {
                return null;
            }

            @Override
            public void setObject(String aValue) throws Exception {

            }
        }, 10));
        
        // Edit Password
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Password"));
        // Built with the same argument shape as the string editor, including the trailing 10, but
        // through buildEditPassword.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditPassword("editpassword", new ObjectModel<String>() {
            @Override
            public String getObject() throws Exception {
                return null;
            }

            @Override
            public void setObject(String aValue) throws Exception {

            }
        }, 10));        
        
        // Edit Number
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Number"));
        // The number editor needs an ITextFieldValueConverter between text and Double in addition
        // to its model, then the same trailing 10.
        aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditNumber("editnumber", new ObjectModel<Double>() {
            @Override
            public Double getObject() throws Exception {
                return null;
            }

            @Override
            public void setObject(Double aValue) throws Exception {

            }
        }, new ITextFieldValueConverter<Double>() {
            // Both parse and format return null for any value and locale, so this converter never
            // turns text into a Double or a Double into text.
            @Override
            public Double parse(String aValue, Locale aLocale) throws Exception {
                return null;
            }

            @Override
            public String format(Double aValue, Locale aLocale) throws Exception {
                return null;
            }
        }, 10));    
        
        
    }
}
