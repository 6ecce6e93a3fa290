package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.util.JsonHelper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.json.me.JSONObject;

/**
 * A Bible version
 */
public class Version implements Externalizable {
	protected String abbreviation;
	protected String title;
	protected Language language;
	protected String booklist;
	protected String copyright;
  protected boolean audio;
  protected boolean offlineAndroid;
  protected boolean offlineBlackBerry;
  protected boolean offlineIOS;
  protected String minOfflineBuild;
  protected String maxOfflineBuild;
  protected String textDirection;

  /**
   * Language defaults to Language.English until setLanguage, unloadJSON or read replaces it.
   */
  public Version() {
    language = Language.English;
  }
      
  public boolean isAudio() {
    return audio;
  }

  public void setAudio(boolean audio) {
    this.audio = audio;
  }

  public boolean isOfflineAndroid() {
    return offlineAndroid;
  }

  public void setOfflineAndroid(boolean offlineAndroid) {
    this.offlineAndroid = offlineAndroid;
  }

  public boolean isOfflineBlackBerry() {
    return offlineBlackBerry;
  }

  public void setOfflineBlackBerry(boolean offlineBlackBerry) {
    this.offlineBlackBerry = offlineBlackBerry;
  }

  public boolean isOfflineIOS() {
    return offlineIOS;
  }

  public void setOfflineIOS(boolean offlineIOS) {
    this.offlineIOS = offlineIOS;
  }

  public String getMinOfflineBuild() {
    return minOfflineBuild;
  }

  public void setMinOfflineBuild(String minOfflineBuild) {
    this.minOfflineBuild = minOfflineBuild;
  }

  public String getMaxOfflineBuild() {
    return maxOfflineBuild;
  }

  public void setMaxOfflineBuild(String maxOfflineBuild) {
    this.maxOfflineBuild = maxOfflineBuild;
  }
  
  public boolean hasCopyright() {
    return copyright != null && !copyright.equals("");
  }

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

  public String getBooklist() {
    return booklist;
  }

  public void setBooklist(String booklist) {
    this.booklist = booklist;
  }

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getTextDirection() {
		return textDirection;
	}

	public void setTextDirection(String textDirection) {
		this.textDirection = textDirection;
	}

	public static Version unloadJSON(final JSONObject item) {
		try {	
      final JSONObject lang = item.getJSONObject("language");
      final Version version = ApiBase.getApiFactory().newVersion();
      version.setBooklist(item.getString("booklist"));
      version.setCopyright(item.getString("copyright"));
      // The language is built by the factory from the "iso" and "human" strings of the nested
      // "language" object.
      version.setLanguage(ApiBase.getApiFactory().newLanguage(lang.getString("iso"), lang.getString("human")));
      version.setTitle(item.getString("title"));
      version.setOfflineAndroid(item.getBoolean("offline_android"));
      version.setOfflineBlackBerry(item.getBoolean("offline_blackberry"));
      version.setOfflineIOS(item.getBoolean("offline_ios"));
      version.setMinOfflineBuild(JsonHelper.getString(item, "min_offline_build"));
      version.setMaxOfflineBuild(JsonHelper.getString(item, "max_offline_build"));
      version.setAudio(JsonHelper.getBoolean(item, "audio"));
      version.setTextDirection(JsonHelper.getString(item, "text_direction"));
      return version;
		} catch(final Throwable ex) {
			return null;
		}
	}
  
  /**
   * Uses the abbreviation alone as the display text, and the title is not included.
   */
  public String toString() {
    return getAbbreviation();
  }

  /**
   * Mirrors write field by field. Objects and strings come through the Serializer, while the four
   * booleans are raw readBoolean calls at the same positions: audio second, and the three offline
   * flags after minOfflineBuild. Any reordering must be made in both methods. The stored language
   * overwrites the English default set by the constructor.
   */
  public void read(DataInputStream stream) throws IOException {
      this.abbreviation = (String)Serializer.deserialize(stream);
      this.audio = stream.readBoolean();
      this.booklist = (String)Serializer.deserialize(stream);
      this.copyright = (String)Serializer.deserialize(stream);
      this.language = (Language)Serializer.deserialize(stream);
      this.maxOfflineBuild = (String)Serializer.deserialize(stream);
      this.minOfflineBuild = (String)Serializer.deserialize(stream);
      this.offlineAndroid = stream.readBoolean();
      this.offlineBlackBerry = stream.readBoolean();
      this.offlineIOS = stream.readBoolean();
      this.textDirection = (String)Serializer.deserialize(stream);
      this.title = (String)Serializer.deserialize(stream);
  }

  public void write(DataOutputStream stream) throws IOException {
      Serializer.serialize(this.abbreviation, stream);
      stream.writeBoolean(this.audio);
      Serializer.serialize(this.booklist, stream);
      Serializer.serialize(this.copyright, stream);
      Serializer.serialize(this.language, stream);
      Serializer.serialize(this.maxOfflineBuild, stream);
      Serializer.serialize(this.minOfflineBuild, stream);
      stream.writeBoolean(this.offlineAndroid);
      stream.writeBoolean(this.offlineBlackBerry);
      stream.writeBoolean(this.offlineIOS);
      Serializer.serialize(this.textDirection, stream);
      Serializer.serialize(this.title, stream);
  }

}
