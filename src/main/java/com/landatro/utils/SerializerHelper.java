/*
 * Converts objects to and from byte arrays through Serializer over Data streams, or only counts
 * the bytes serializing would produce. Failures are printed and reported as null or -1 rather than
 * thrown. The Chapter and VersionCollection methods are typed wrappers over the same two calls.
 */
package com.landatro.utils;

import com.landatro.application.internal.caching.MeasureDataSizeOutputStream;
import com.landatro.internal.Chapter;
import com.landatro.objects.VersionCollection;

import de.belrovo.polish.io.Serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SerializerHelper {

	// serialize any object
	public static final byte[] serializeObject(Object object) {
		ByteArrayOutputStream byteArrayOutputStream = null;
		byteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

		try {
			Serializer.serialize(object, dataOutputStream);
			// Flushing the data stream first pushes any buffered bytes into the byte array before
			// toByteArray reads it.
			dataOutputStream.flush();
			byteArrayOutputStream.flush();
			return byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException during serialization gives null, so callers must check before storing
			// the bytes.
			return null;
		} finally {
			try {
				byteArrayOutputStream.close();
				dataOutputStream.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
	
	public static int measureSerializedSize(Object object)
	{
		// Stays -1 if serializing throws, so -1 means the size is unknown.
		int size = -1;
        MeasureDataSizeOutputStream measureDataSizeOutputStream = new MeasureDataSizeOutputStream();
        DataOutputStream output = new DataOutputStream(measureDataSizeOutputStream);
        measureDataSizeOutputStream.reset();
        try
        {
			Serializer.serialize(object, output);
            // The count is read from the measuring stream after serializing, so no byte array is
            // built just to find the size.
            size = measureDataSizeOutputStream.getByteCount();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        finally
        {
            try
            {
                measureDataSizeOutputStream.close();
                output.close();
            }
            catch (IOException ex)
            {
            }
        }
        
        return size;
	}
	

	/**
	 * The data must have been written by serializeObject; a read failure gives null, and a null
	 * array makes the ByteArrayInputStream constructor throw.
	 */
	public static final Object deserializeObject(byte[] data) {
		ByteArrayInputStream byteArrayInputStream = null;

		byteArrayInputStream = new ByteArrayInputStream(data);
		DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);

		try {
			return Serializer.deserialize(dataInputStream);
		} catch (IOException e) {
			System.out.println("unable to deserialize data : " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			try {
				byteArrayInputStream.close();
				dataInputStream.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	public static final byte[] serializeChapter(Chapter chapter) {
		return serializeObject(chapter);
	}

	public static final Chapter deserializeChapter(byte[] data) {
		// The cast throws ClassCastException if the bytes held some other type; null passes
		// through.
		return (Chapter)deserializeObject(data);
	}
	
	public static final byte[] serializeVersions(VersionCollection collection) {
		return serializeObject(collection);
	}
	
	public static final VersionCollection deserializeVersions(byte[] data) {
		return (VersionCollection)deserializeObject(data);
	}
	
}
