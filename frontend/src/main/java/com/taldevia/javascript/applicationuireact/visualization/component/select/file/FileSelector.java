/*
 * A panel that pairs a FileUploadField with the id "input", bound to a model holding a list of
 * FileUpload, with an UploadProgressBar with the id "progress". The progress bar is given the
 * view's application form and the upload field. Both are registered as children in the
 * constructor.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.select.file;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.FileUploadField;
import com.taldevia.javascript.applicationuireact.component.react.UploadProgressBar;
import com.taldevia.javascript.applicationuireact.component.react.model.FileUpload;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

import java.util.List;

public class FileSelector extends ReactPanel {

    private final IReactView view;
    private final FileUploadField input;
    private final UploadProgressBar progressBar;

    public FileSelector(String aComponentId, IReactView aView, ReactModel<? extends List<FileUpload>> aModel) {
        super(aComponentId);
        this.view = aView;
        this.input = new FileUploadField("input", aModel);
        // The application form is read from the view at construction, so the progress bar gets
        // whatever form the view holds at that moment; ViewForm sets it in its own constructor.
        this.progressBar = new UploadProgressBar("progress", view.getApplicationForm(), input);
        init();
    }

    @Override
    public void init() {
        ReactStage.getStage().getComponentProvider().addChild(this, this.input);
        ReactStage.getStage().getComponentProvider().addChild(this, this.progressBar);
    }
}
