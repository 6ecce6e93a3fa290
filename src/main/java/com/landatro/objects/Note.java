package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.DateParser;
import com.landatro.util.JsonHelper;

import java.util.Date;

import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Represents a note by a LandaTro user.
 */
public class Note 
{
	/**
	 * The note is visible only to the user.
	 */
	public static final String DRAFT = "draft";
	
	/**
	 * The note is visible only to users who have direct access to it via the URL.
	 */
	public static final String PRIVATE = "private";
	
	/**
	 * The note is visible to all LandaTro users.
	 */
	public static final String PUBLIC = "public";
	
	/**
	 * The note status is invalid.
	 */
	public static final String INVALID = "invalid";
	
	
	/**
	 * The note is new.
	 */
	public static final String NEW = "new";
	
	/**
	 * The note is under review.
	 */
	public static final String IN_REVIEW = "in_review";
	
	/**
	 * The note has been approved.
	 */
	public static final String APPROVED = "approved";
	
	/**
	 * The note has been flagged as inappropriate.
	 */
	public static final String INAPPROPRIATE = "inappropriate";
	
	
	protected long id;
	
	protected int userId;
	protected String username;
	protected String userAvatarUrl;
	
	protected String title;
	protected String url;
	protected String shortUrl;
	protected String contentYvml;
	protected String contentHtml;
	protected String contentHtmlAndroid;
	protected String contentHtmlIos;
	protected String contentText;
	protected boolean richContent;
	
	protected String languageIso;
	protected int rank;
	
	protected ReferenceCollection references = ApiBase.getApiFactory().newReferenceCollection();
	
	protected String version;
	
	protected Date created;
	protected Date published;
	protected Date updated;
	
	protected String userStatus;
	protected String systemStatus;
	
	protected String highlightColor;
	
	
	
	
	/**
	 * Unloads a JSON object returned from the LandaTro API and generates a Note object.
	 * 
	 * @param json The JSON object to unload.
	 * @return A Note object.
	 * @throws LandaTroApiException If the JSON could not be unloaded.
	 */
	public static Note unloadJSON(JSONObject json)
		throws LandaTroApiException
	{
		// Held outside the try so the single throw at the end can wrap whatever failed. Any
		// Throwable, including a RuntimeException from a missing key or a bad date, becomes a
		// LandaTroApiException.
		Throwable innerEx = null;
		try
		{
			// Created through the API factory rather than with new, so the factory decides which
			// Note class is built.
			Note note = ApiBase.getApiFactory().newNote();
			
			note.setId( json.getLong("id") );	
			note.setUserId( json.getInt("user_id") );
			
			note.setUsername( json.getString("username") );
			// The avatar field is an object of several sizes. Only the 48x48 entry is kept, and if
			// either the object or that key is missing the whole unload fails.
			JSONObject avatarUrls = json.getJSONObject("user_avatar_url");
			note.setUserAvatarUrl( avatarUrls.getString("px_48x48") );
			
			note.setTitle( json.getString("title") );	
			note.setUrl( json.getString("url") );
			note.setShortUrl( json.getString("short_url") );
			
			note.setRichContent( json.getBoolean("rich_content") );
			
			// These content variants are optional and stay null when absent. content_text below is
			// required and its absence fails the unload.
			note.setContentYvml( json.optString("content_yvml", null) );
			note.setContentHtml( json.optString("content_html", null) );
			note.setContentHtmlAndroid( json.optString("content_html_android", null) );
			note.setContentHtmlIos( json.optString("content_html_ios", null) );
			note.setContentText( json.getString("content_text") );
			
			// setLanguageIso also turns the literal string "null" into a real null.
			note.setLanguageIso( json.optString("language_iso", null) );
			
			note.setRank( json.getInt("rank") );
			
			try
			{
				// If the "reference" key is missing, the note keeps the empty collection created
				// by the field initializer. A JSONException raised while parsing the array
				// elements is also swallowed here and leaves the same result.
				ReferenceCollection references = ReferenceCollection.unloadJSON( json.getJSONArray("reference") );
				note.setReferences(references);
			}
			catch (JSONException ex) { /* a missing reference array is ignored */ }
			
			note.setVersion( json.getString("version") );
			// created and updated are required ISO strings. A missing or unparseable value aborts
			// the whole unload.
			note.setCreated( new Date( DateParser.parseISO(json.getString("created")) ) );			
			note.setUpdated( new Date( DateParser.parseISO(json.getString("updated")) ) );
			
			// published may be absent, JSON null, or the text "null". In each of those cases the
			// field stays null and is never set to a date.
			String published = json.optString("published", null);
			
			if (published != null && !published.equals("null") ) {
				note.setPublished( new Date( DateParser.parseISO(published) ) );
			}
			
			// setUserStatus maps any value outside draft/private/public to INVALID. A missing key
			// throws before that mapping is reached.
			note.setUserStatus( json.getString("user_status") );
			note.setSystemStatus( json.getString("system_status") );
			
			// Read through JsonHelper with a null default, so a missing color does not fail the
			// unload.
			note.setHighlightColor( JsonHelper.getString(json, "highlight_color", null) );
			
			return note;		
		}
		catch (Throwable t)
		{
			innerEx = t;
		}
		
		// Reached only when the try block threw, so innerEx is never null here.
		throw new LandaTroApiException("Note.unloadJSON failed: " + innerEx.getMessage(), innerEx);
	}

	
	
	/**
	 * Gets the ID of the note.
	 * 
	 * @return The ID of the note.
	 */
	public long getId() 
	{
		return this.id;
	}

	/**
	 * Sets the ID of the note.
	 * 
	 * @param noteId The ID of the note.
	 */
	public void setId(long noteId) 
	{
		this.id = noteId;
	}

	
	/**
	 * Gets the datetime that the note was created.
	 * 
	 * @return The datetime that the note was created.
	 */
	public Date getCreated() 
	{
		return created;
	}

	/**
	 * Sets the datetime that the note was created.
	 * 
	 * @param created The datetime that the note was created.
	 */
	public void setCreated(Date created) 
	{
		this.created = created;
	}

	
	/**
	 * Gets the collection of Bible references associated with the note.
	 * 
	 * @return The collection of Bible references associated with the note.
	 */
	public ReferenceCollection getReferences() 
	{
		return references;
	}

	/**
	 * Sets the collection of Bible references associated with the note.
	 * 
	 * @param noteReferences The collection of Bible references associated with the note.
	 */
	public void setReferences(ReferenceCollection noteReferences) 
	{
		this.references = noteReferences;
	}

	
	/**
	 * Gets the note's absolute URL.
	 * 
	 * @return The note's absolute URL.
	 */
	public String getUrl() 
	{
		return url;
	}

	/**
	 * Sets the note's absolute URL.
	 * 
	 * @param url The note's absolute URL.
	 */
	public void setUrl(String url) 
	{
		this.url = url;
	}

	
	/**
	 * Gets the note's short URL.
	 * 
	 * @return The note's short URL.
	 */
	public String getShortUrl() 
	{
		return shortUrl;
	}

	/**
	 * Sets the note's short URL.
	 * 
	 * @param shortUrl The note's short URL.
	 */
	public void setShortUrl(String shortUrl) 
	{
		this.shortUrl = shortUrl;
	}

	
	/**
	 * Gets the note's title (or verse label if the note has no title).
	 * 
	 * @return The note's title (or verse label if the note has no title).
	 */
	public String getTitle() 
	{
		return title;
	}

	/**
	 * Sets the title (or verse label if the note has no title).
	 * 
	 * @param title The title (or verse label if the note has no title).
	 */
	public void setTitle(String title) 
	{
		this.title = title;
	}

	
	/**
	 * Gets the date and time the note was last updated.
	 * 
	 * @return The date and time the note was last updated.
	 */
	public Date getUpdated() 
	{
		return updated;
	}

	/**
	 * Sets the date and time the note was last updated.
	 * 
	 * @param updated The date and time the note was last updated.
	 */
	public void setUpdated(Date updated) 
	{
		this.updated = updated;
	}

	
	/**
	 * Gets the user's ID.
	 * 
	 * @return The user's ID.
	 */
	public int getUserId() 
	{
		return userId;
	}

	/**
	 * Sets the user's ID.
	 * 
	 * @param userId The user's ID.
	 */
	public void setUserId(int userId) 
	{
		this.userId = userId;
	}

	
	/**
	 * Gets the user's username.
	 * 
	 * @return The user's username.
	 */
	public String getUsername() 
	{
		return username;
	}

	/**
	 * Sets the user's username.
	 * 
	 * @param username The user's username.
	 */
	public void setUsername(String username) 
	{
		this.username = username;
	}

	
	/**
	 * Gets the URL of the user's avatar.
	 * 
	 * @return The URL of the user's avatar.
	 */
	public String getUserAvatarUrl()
	{
		return userAvatarUrl;
	}
	
	/**
	 * Sets the URL of the user's avatar.
	 * 
	 * @param url The URL of the user's avatar.
	 */
	public void setUserAvatarUrl(String url)
	{
		this.userAvatarUrl = url;
	}
	
	
	/**
	 * Gets the text of the note in YVML format.
	 * 
	 * @return The text of the note in YVML format.
	 */
	public String getContentYvml() 
	{
		return contentYvml;
	}

	/**
	 * Sets the text of the note in YVML format.
	 * 
	 * @param contentYvml	The text of the note in YVML format.
	 */
	public void setContentYvml(String contentYvml) 
	{
		this.contentYvml = contentYvml;
	}

	
	/**
	 * Gets the HTML version of the note's text.
	 * 
	 * @return The HTML version of the note's text.
	 */
	public String getContentHtml() 
	{
		return contentHtml;
	}

	/**
	 * Sets the HTML version of the note's text.
	 * 
	 * @param contentHtml The HTML version of the note's text.
	 */
	public void setContentHtml(String contentHtml) 
	{
		this.contentHtml = contentHtml;
	}

	
	/** 
	 * Gets the Android HTML version of the note's text.
	 */
	public String getContentHtmlAndroid()
	{
		return contentHtmlAndroid;
	}
	
	/** 
	 * Sets the Android HTML version of the note's text.
	 */
	public void setContentHtmlAndroid(String contentHtml)
	{
		this.contentHtmlAndroid = contentHtml;
	}
	
	
	/** 
	 * Gets the iOS HTML version of the note's text.
	 */
	public String getContentHtmlIos()
	{
		return contentHtmlIos;
	}
	
	/** 
	 * Sets the iOS HTML version of the note's text.
	 */
	public void setContentHtmlIos(String contentHtml)
	{
		this.contentHtmlIos = contentHtml;
	}
	
	
	
	/**
	 * Gets the non-HTML version of the note's text.
	 * 
	 * @return The non-HTML version of the note's text.
	 */
	public String getContentText() 
	{
		return contentText;
	}

	/**
	 * Sets the non-HTML version of the note's text.
	 * 
	 * @param contentText The non-HTML version of the note's text.
	 */
	public void setContentText(String contentText) 
	{
		this.contentText = contentText;
	}

	
	/**
	 * Gets a value indicating whether or not content text contains HTML.
	 * 
	 * @return A value indicating whether or not content text contains HTML.
	 */
	public boolean isRichContent() 
	{
		return richContent;
	}

	/**
	 * Sets a value indicating whether or not content text contains HTML.
	 */
	public void setRichContent(boolean richContent) 
	{
		this.richContent = richContent;
	}

	
	/**
	 * Gets the editor's ISO 639-3 language identifier.
	 * 
	 * @return The editor's ISO 639-3 language identifier.
	 */
	public String getLanguageIso() 
	{
		return languageIso;
	}

	/**
	 * Sets the editor's ISO 639-3 language identifier.
	 * 
	 * @param languageIso The editor's ISO 639-3 language identifier.
	 */
	public void setLanguageIso(String languageIso) 
	{
		// The API can send the word "null" as a string. It is stored as a real null so callers
		// only need to test for one empty case.
		if (languageIso != null && !languageIso.equals("null") )
			this.languageIso = languageIso;
		else
			this.languageIso = null;
	}

	/**
	 * Gets the ranking of the note from the Bible recommendation library.  Higher values indicate a greater level of importance.
	 * 
	 * @return The ranking of the note from the Bible recommendation library.
	 */
	public int getRank() 
	{
		return rank;
	}

	/**
	 * Sets the ranking of the note from the Bible recommendation library.
	 * 
	 * @param rank The ranking of the note from the Bible recommendation library.
	 */
	public void setRank(int rank) 
	{
		this.rank = rank;
	}

	
	/**
	 * Gets the version of the Bible associated with the request for the note's text.
	 * 
	 * @return The version of the Bible associated with the request for the note's text.
	 */
	public String getVersion() 
	{
		return version;
	}

	/**
	 * Sets the version of the Bible associated with the request for the note's text.
	 * 
	 * @param version The version of the Bible associated with the request for the note's text.
	 */
	public void setVersion(String version) 
	{
		this.version = version;
	}

	
	/**
	 * Gets the date and time the note was made publicly visible.
	 * 
	 * @return The date and time the note was made publicly visible.
	 */
	public Date getPublished() 
	{
		return published;
	}

	/**
	 * Sets the date and time the note was made publicly visible.
	 * 
	 * @param published The date and time the note was made publicly visible.
	 */
	public void setPublished(Date published) 
	{
		this.published = published;
	}

	
	/**
	 * Gets the status of the note according to the user.  Possible values are 'draft', 'private', 'public', or 'invalid'.
	 * 
	 * @return The status of the note according to the user.
	 */
	public String getUserStatus() 
	{
		return this.userStatus;
	}

	/**
	 * Sets the status of the note according to the user.  Values other than 'draft', 'private', or 'public' are stored as 'invalid'.
	 * 
	 * @param value The status of the note according to the user.
	 */
	public void setUserStatus(String value) 
	{
		// A null value throws NullPointerException. Unknown values become INVALID instead of being
		// stored as given.
		if ( value.equals(Note.DRAFT) )
		{
			this.userStatus = Note.DRAFT;
		}
		else if ( value.equals(Note.PRIVATE) )
		{
			this.userStatus = Note.PRIVATE;
		}
		else if ( value.equals(Note.PUBLIC) )
		{
			this.userStatus = Note.PUBLIC;
		}
		else
		{
			this.userStatus = Note.INVALID;
		}
	}

	
	/**
	 * Gets the status of the note according to LandaTro.  Possible values are 'new', 'in_review', 'approved', or 'inappropriate'.
	 * 
	 * @return The status of the note according to LandaTro.  Possible values are 'new', 'in_review', 'approved', or 'inappropriate'.
	 */
	public String getSystemStatus()
	{
		return systemStatus;
	}
	
	/**
	 * Sets the status of the note according to LandaTro.
	 */
	public void setSystemStatus(String value)
	{
		// Stored as given with no validation, unlike userStatus.
		this.systemStatus = value;
	}
	
	public String getHighlightColor()
	{
		return highlightColor;
	}
	
	public void setHighlightColor(String value)
	{
		this.highlightColor = value;
	}
}
