package com.landatro.internal;

import com.landatro.ApiBase;
import com.landatro.ApiConnection;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.objects.AudioBibleInfo;

import java.util.Hashtable;
import java.util.Vector;

public class AudioBibleApi extends ApiBase {
    /**
     * Get audio bible info for a particular ID
     *
     * @param conn
     *            an api connection
     * @param id
     *            the audio bible ID
     * @return an {@link AudioBibleInfo} object
     * @throws LandaTroApiException
     *             if the request fails or the response is invalid
     */
    public static AudioBibleInfo view(ApiConnection conn, final Integer id) throws LandaTroApiException {
        // Hashtable.put throws NullPointerException on a null value, so id must not be null here.
        Hashtable map = new Hashtable() {
            private static final long serialVersionUID = 1L;
            {
                put("id", id);
            }
        };
        String url = URL_BASE + "/audio_bible/view.json" + buildQueryString(map);

        try {
            ApiConnection.ApiResponse response = conn.makeGetRequest(url);
            response.assertSuccess();

            return AudioBibleInfo.unloadResponse(response.toString());
        } catch (LandaTroApiException e) {
            // API exceptions pass through as they are; any other failure is wrapped so callers
            // catch one exception type.
            throw e;
        } catch (Throwable ex) {
            throw new LandaTroApiException(ex);
        }
    }

    /**
     * Get chapter audio URLs for a given audio ID, version code, and reference
     *
     * @param conn
     *            an api connection
     * @param id
     *            the audio bible ID
     * @return an vector of {@link Chapter.AudioInfo} objects. Each object
     *         contains a list of download url's hashed by a file audio type
     * @throws LandaTroApiException
     *             if the request fails or the response is invalid
     */
    public static Vector getChapter(ApiConnection conn, final String version, final String reference, final Integer id) throws LandaTroApiException {
        LandaTroApiException ex = null;

        // Null arguments are left out of the query string, since Hashtable cannot hold null
        // values.
        Hashtable map = new Hashtable() {
            private static final long serialVersionUID = 1L;
            {
                if (version != null) {
                    put("version", version);
                }
                if (reference != null) {
                    put("reference", reference);
                }
                if (id != null) {
                    put("id", id);
                }
            }
        };
        String url = URL_BASE + "/audio_bible/chapter.json" + buildQueryString(map);
        try {
            ApiConnection.ApiResponse response = conn.makeGetRequest(url);
            response.assertSuccess();

            return Chapter.AudioInfo.unloadResponse(response.toString());
        } catch (LandaTroApiException e) {
            ex = e;
        } catch (Throwable e) {
            ex = new LandaTroApiException(e);
        }
        // Reached only when one of the catches set ex, so ex is never null here.
        throw ex;
    }
}
