package com.landatro.application.internal.caching;

import com.landatro.utils.SerializerHelper;

import de.belrovo.polish.content.transform.ContentTransform;

import java.io.IOException;

/**
 * Leaves data unchanged and reports its size as the serialized byte count, for cache size
 * accounting.
 */
public class MeasureSizeTransform implements ContentTransform {

	/** The ID of this content transformer */
    public static final String ID = "measureDataSize";
    
    /** {@inheritDoc} */
	public String getTransformId() {
		return MeasureSizeTransform.ID;
	}

	/** {@inheritDoc} */
	public Object transformContent(Object rawData) throws IOException {
		// no transformation done: just take default
		return rawData;
	}

	/** {@inheritDoc} */
	public int calculateDataSize(Object transformedData) {
		// just return the object's size
		return SerializerHelper.measureSerializedSize(transformedData);
	}
}
