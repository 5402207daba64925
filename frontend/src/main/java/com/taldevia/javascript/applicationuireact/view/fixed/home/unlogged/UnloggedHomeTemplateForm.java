/*
 * Builds a sample page with one of each component the stage's component provider can build:
 * horizontal and vertical lists, titles, text, mini text, a link, three interaction styles, a
 * dropdown, and editors for boolean, date, time, timestamp, string, password and number. init puts
 * each heading and its sample into one vertical container and attaches that container to the form
 * at the end. The models return fixed values and keep nothing set on them, and the click
 * processors have empty bodies, so the samples show how each component looks without holding what
 * is entered.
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
 * The form's page identifier is templateform; everything else it does comes from UnloggedHomeForm
 * and the init below.
 */
public class UnloggedHomeTemplateForm extends UnloggedHomeForm {

	/* Constants */
	public static final String IDENTIFIER = "templateform";

	/* Constructors */
	public UnloggedHomeTemplateForm() throws Exception {
		super();
	}

	/* Methods */
	@Override
	protected String getDefaultPageIdentifier() throws Exception {
		// The parent asks for this identifier as the form's default page, which ties the form to
		// templateform.
		return UnloggedHomeTemplateForm.IDENTIFIER;
	}

	@Override
	public void init() throws Exception {
		// All samples stack vertically in this single container, each one preceded by a title
		// naming it.
		ComponentList aContainer = ReactStage.getStage().getComponentProvider().buildContainer("componentcontainer", Orientation.VERTICAL);
		// Every heading reuses the id title, so headings are told apart by their text and
		// position, not by id.
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "UIComponent List Horizontal"));
		{
			// Each list gets its own ArrayList of the same three text items, so the two samples
			// differ only in orientation and container id.
			List<ReactUIComponent> aList = new ArrayList<>();
			aList.add(ReactStage.getStage().getComponentProvider().buildText("item1", "item 1"));
			aList.add(ReactStage.getStage().getComponentProvider().buildText("item2", "item 2"));
			aList.add(ReactStage.getStage().getComponentProvider().buildText("item3", "item 3"));
			aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildContainerFromCollection("componentlisthorizontal", Orientation.HORIZONTAL, aList));
		}
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "UIComponent List Vertical"));
		{
			List<ReactUIComponent> aList = new ArrayList<>();
			aList.add(ReactStage.getStage().getComponentProvider().buildText("item1", "item 1"));
			aList.add(ReactStage.getStage().getComponentProvider().buildText("item2", "item 2"));
			aList.add(ReactStage.getStage().getComponentProvider().buildText("item3", "item 3"));
			aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildContainerFromCollection("componentlistvertical", Orientation.VERTICAL, aList));
		}
		// The first Title is the heading and the second is the sample title it introduces, both
		// with the id title.
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Title"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Title"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Text"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildText("text", "Text"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "MiniText"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildMiniText("minitext", "Mini Text"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Link"));
		// The link's processor receives the list of components to refresh but leaves it untouched,
		// so a click redraws nothing.
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildLink("link", "Link", new ReactClickProcessor() {

			@Override
			public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
			}
		}));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Interaction Button"));
		// The three interaction samples differ only in InteractionComponentType; each passes null
		// as the second argument, uses ButtonKey.EDIT and is built with the id interaction.
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, null, ButtonKey.EDIT, new ReactClickProcessor() {

			@Override
			public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
			}
		}).buildComponent("interaction"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Interaction Image Button"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.EDIT, new ReactClickProcessor() {

			@Override
			public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
			}
		}).buildComponent("interaction"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Interaction Link"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.LINK, null, ButtonKey.EDIT, new ReactClickProcessor() {

			@Override
			public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
			}
		}).buildComponent("interaction"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Dropdown"));
		// The dropdown goes into the container under its "Dropdown" heading. The container is
		// attached to the form once every sample is in it.
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildDropDownChoiceSelector("choice", new IChoiceProvider<String>() {

			@Override
			public List<? extends String> buildChoices(IChoiceFilter<String> aFilter) throws Exception {
				// The filter is ignored, so every filter gets the same three choices in the same
				// order.
				return Arrays.asList("item1", "item2", "item3");
			}

		}, null, new IChoiceDisplayer<String>() {

			@Override
			public String getNoSelectionLabel() throws Exception {
				// The no-selection label is null, and the dropdown receives false as its last
				// argument as given.
				return null;
			}

			@Override
			public String getEmptyLabel() throws Exception {
				return "";
			}

			// Each choice string serves as both its shown name and its id; for instance item2 is
			// shown as item2 and identified as item2.
			@Override
			public String getChoiceName(String aChoice) throws Exception {
				return aChoice;
			}

			@Override
			public String getChoiceId(String aChoice) throws Exception {
				return aChoice;
			}
		}, new ObjectModel<String>() {

			// getObject answers item2 on every call, so the dropdown shows that choice, and
			// because setObject keeps nothing, a new pick is not stored in the model.
			@Override
			public String getObject() throws Exception {
				return "item2";
			}

			@Override
			public void setObject(String aValue) throws Exception {

			}

		}, false));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Boolean"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditBoolean("editboolean", new ObjectModel<Boolean>() {

			// Like the editor models that follow, this one returns null from getObject and drops
			// what setObject receives, so no value is held between reads.
			@Override
			public Boolean getObject() throws Exception {
				return null;
			}

			@Override
			public void setObject(Boolean aValue) throws Exception {
			}
		}));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Date"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditDate("editdate", new ObjectModel<Date>() {

			@Override
			public Date getObject() throws Exception {
				return null;
			}

			@Override
			public void setObject(Date aValue) throws Exception {
			}
		}));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Time"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditTime("edittime", new ObjectModel<Date>() {

			@Override
			public Date getObject() throws Exception {
				return null;
			}

			@Override
			public void setObject(Date aValue) throws Exception {
			}
		}));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Timestamp"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditTimeStamp("edittimestamp", new ObjectModel<Date>() {

			@Override
			public Date getObject() throws Exception {
				return null;
			}

			@Override
			public void setObject(Date aValue) throws Exception {
			}
		}));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit String"));
		// The string and password editors use the same kind of ObjectModel<String>, and both
		// receive 10 as their last argument.
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditString("editstring", new ObjectModel<String>() {

			@Override
			public String getObject() throws Exception {
				return null;
			}

			@Override
			public void setObject(String aValue) throws Exception {
			}
		}, 10));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Password"));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditPassword("editpassword", new ObjectModel<String>() {

			@Override
			public String getObject() throws Exception {
				return null;
			}

			@Override
			public void setObject(String aValue) throws Exception {
			}
		}, 10));
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("title", "Edit Number"));
		// The number editor pairs its Double model with a converter whose parse and format both
		// return null, so neither text entry nor display goes through a real conversion.
		aContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildEditNumber("editnumber", new ObjectModel<Double>() {

			@Override
			public Double getObject() throws Exception {
				return null;
			}

			@Override
			public void setObject(Double aValue) throws Exception {
			}
		}, new ITextFieldValueConverter<Double>() {

			// parse returns null for any text and locale.
			@Override
			public Double parse(String aValue, Locale aLocale) throws Exception {
				return null;
			}

			@Override
			public String format(Double aValue, Locale aLocale) throws Exception {
				return null;
			}
		}, 10));
		// Since every sample was added to the container without an update, this single addChild is
		// the point at which the whole set reaches the form.
		ReactStage.getStage().getComponentProvider().addChild(this, aContainer);
	}

}
