/*
 * Subclass of PaginationLink that adds no behaviour; building it runs PaginationLink's
 * constructor, which adds the title child at once.
 */
package com.taldevia.javascript.applicationuireact.component.link;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;

public class PaginationLinkSelected extends PaginationLink {
	public PaginationLinkSelected(
			final String aComponentId,
			final String aTitle,
			final ReactClickProcessor aProcessor) {
		super(aComponentId, aTitle, aProcessor);
	}
}
