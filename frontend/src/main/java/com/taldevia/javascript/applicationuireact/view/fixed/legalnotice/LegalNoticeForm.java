/*
 * Builds the legal notice page from localized labels. init first adds a logo image. It then reads
 * eight company.* labels in the session's current language through the stage's label provider.
 * Finally it adds one text component per label, under a matching company-* id. All lookups finish
 * before any text is built, so an exception from a lookup leaves only the logo added. onSubmit and
 * buildInteractionList are empty.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.legalnotice;

import com.taldevia.javascript.applicationuireact.component.image.ImageDisplayer;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.ReactView;

/**
 * Client side legal notice form.
 */
public class LegalNoticeForm extends ReactView {

    /**
     * Constructor.
     * @throws Exception In case of Error
     */
    public LegalNoticeForm() throws Exception {
        super();
    }

    @Override
    protected String getDefaultPageIdentifier() throws Exception {
        return "view.legalnotice";
    }

    @Override
    public void init() throws Exception {
        // The logo is created with new ImageDisplayer rather than by the component provider. It is
        // added before any text, with logo as its id.
        ReactStage.getStage().getComponentProvider().addChild(this, new ImageDisplayer("logo", "taldevia_190_200"));
        // Each label is fetched for ReactSession's current language and kept exactly as getLabel
        // returns it. Whatever the provider yields for a key therefore goes straight into the
        // matching text component.
        String aSocietyName = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.name");
        String aSocietySiren = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.siren");
        
        // Address, postal code, city, country, url and email are read the same way as the name and
        // siren, one getLabel call per key.
        String aSocietyAddress = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.address");
        String aSocietyPostalCode = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.postalcode");
        String aSocietyCity = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.city");
        String aSocietyCountry = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.country");
        String aSocietyUrl = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.url");
        String aSocietyEmail = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "company.email");
        
        // Text components are added in the same order as the lookups. Their ids mirror the label
        // keys with the dot turned into a hyphen, for example company.postalcode feeds
        // company-postalcode.
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-name", aSocietyName));
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-siren", aSocietySiren));
        
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-address", aSocietyAddress));
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-postalcode", aSocietyPostalCode));
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-city", aSocietyCity));
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-country", aSocietyCountry));
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-url", aSocietyUrl));
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("company-email", aSocietyEmail));
    }

    @Override
    public void onSubmit() throws Exception {
    }

    @Override
    public void buildInteractionList() throws Exception {
    }
}
