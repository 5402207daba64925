/*
 * Builds a panel that pairs a file upload field, bound to the given model, with a progress bar
 * that follows that field inside the view's application form. The constructor creates both
 * children and then calls init, which attaches them to this panel through the stage's component
 * provider.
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

    // Attributes (private)
    /** View */
    private final IReactView view;
    /** Input */
    private final FileUploadField input;
    /** Progress bar */
    private final UploadProgressBar progressBar;

    // Constructors
    public FileSelector(String aComponentId, IReactView aView, ReactModel<? extends List<FileUpload>> aModel) {
        super(aComponentId);

        this.view = aView;
        this.input = new FileUploadField("input", aModel);
        this.progressBar = new UploadProgressBar("progress", this.view.getApplicationForm(), this.input);

        init();
    }

    // Methods (public)
    public void init() {
        ReactStage.getStage().getComponentProvider().addChild(this, this.input);
        ReactStage.getStage().getComponentProvider().addChild(this, this.progressBar);
    }

}
