// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app reads.
package com.zenlenix.api.us_street;

/** One verified address the service proposes for a lookup. */
public class Candidate {
    private final Components components;
    private final Analysis analysis;
    private final Metadata metadata;

    public Candidate(Components components, Analysis analysis, Metadata metadata) {
        this.components = components;
        this.analysis = analysis;
        this.metadata = metadata;
    }

    public Components getComponents() {
        return components;
    }

    public Analysis getAnalysis() {
        return analysis;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
