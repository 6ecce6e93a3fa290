/*
 * Models an account profile returned by the API, with optional linked Twitter and Facebook
 * credentials held in two nested classes. The static unloadJSON builds an instance through
 * ApiBase's factory. It copies flat JSON keys into fields, takes the avatar from a nested object,
 * attaches the linked-account objects only when they are present, and wraps any failure in
 * LandaTroApiException. read and write let the Serializer persist a User together with its nested
 * objects, and both walk the fields in one fixed order that must stay identical. The remaining
 * methods are plain accessors with no checks.
 */
package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;
import com.landatro.util.JsonHelper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.json.me.JSONObject;

public class User implements Externalizable {
  /**
   * The only numeric field: unloadJSON reads it with JsonHelper.getInt, and write stores it as a
   * raw int rather than through the Serializer.
   */
  protected int id;
  protected String name;
  protected String username;
  protected String firstName;
  protected String lastName;
  protected String location;
  protected String imType;
  protected String imUsername;
  protected String website;
  protected String phoneMobile;
  protected String language;
  protected String noticeContribFav;
  protected String noticeFollower;
  protected String noticeNewsletter;
  protected String postalCode;
  protected String country;
  protected String timezone;
  /**
   * Only the px_48x48 key of the JSON "user_avatar_url" object is read into this field.
   */
  protected String avatarUrl;
  protected String created;
  protected String lastLogin;
  protected String email;

  /**
   * These stay null after unloadJSON when the JSON lacks the key or holds JSON null for it, so
   * code using them has to test for null.
   */
  protected TwitterInfo twitter;
  protected FacebookInfo facebook;

	/**
	 * Builds a User through the API factory so a subclass can be returned. Any failure, including
	 * a null json or a missing required key, is rethrown as LandaTroApiException carrying the
	 * original cause.
	 */
	public static User unloadJSON(JSONObject json) throws LandaTroApiException {
		// Declared outside the try so the throw after the catch block can wrap it. That throw is
		// reached only through the catch, because the try either returns or throws, so innerEx is
		// never null there.
		Throwable innerEx = null;

		try {
			// The factory supplies the instance so a subclass can be returned. The fields are then
			// assigned directly, bypassing their setters, whereas twitter and facebook go through
			// setTwitter and setFacebook.
			final User obj = ApiBase.getApiFactory().newUser();
			obj.id = JsonHelper.getInt(json, "id");
			obj.name = JsonHelper.getString(json, "name");
			obj.username = JsonHelper.getString(json, "username");
			obj.firstName = JsonHelper.getString(json, "first_name");
			obj.lastName = JsonHelper.getString(json, "last_name");
			obj.location = JsonHelper.getString(json, "location");
			obj.imType = JsonHelper.getString(json, "im_type");
			obj.imUsername = JsonHelper.getString(json, "im_username");
			obj.website = JsonHelper.getString(json, "website");
			obj.phoneMobile = JsonHelper.getString(json, "phone_mobile");
			obj.language = JsonHelper.getString(json, "language");
			obj.noticeContribFav = JsonHelper.getString(json, "notice_contrib_fav");
			obj.noticeFollower = JsonHelper.getString(json, "notice_follower");
			obj.noticeNewsletter = JsonHelper.getString(json, "notice_newsletter");
			obj.postalCode = JsonHelper.getString(json, "postal_code");
			obj.country = JsonHelper.getString(json, "country");
			obj.timezone = JsonHelper.getString(json, "timezone");
			// getJSONObject throws if "user_avatar_url" is missing or is not an object, and the
			// catch turns that into a failure of the whole parse, so this key is effectively
			// required.
			final JSONObject avatarGroup = json.getJSONObject("user_avatar_url");
			obj.avatarUrl = JsonHelper.getString(avatarGroup, "px_48x48");
			obj.created = JsonHelper.getString(json, "created");
			obj.lastLogin = JsonHelper.getString(json, "last_login");
			obj.email = JsonHelper.getString(json, "email");

			// Twitter data is optional and is skipped when the key is absent or JSON null. Once
			// present, all four inner keys are read with getString, which throws on a missing key
			// and fails the whole parse.
			if(json.has("twitter") && !json.isNull("twitter")) {
				final JSONObject twitter = json.getJSONObject("twitter");
				final TwitterInfo ti = ApiBase.getApiFactory().newTwitterInfo();
				ti.userId = twitter.getString("user_id");
				ti.screenName = twitter.getString("screen_name");
				ti.oauthToken = twitter.getString("oauth_token");
				ti.oauthSecret = twitter.getString("oauth_token_secret");
				obj.setTwitter(ti);
			}

			// Same rule as Twitter, here with three required inner keys.
			if(json.has("facebook") && !json.isNull("facebook")) {
				final JSONObject facebook = json.getJSONObject("facebook");
				final FacebookInfo fb = ApiBase.getApiFactory().newFacebookInfo();
				fb.userId = facebook.getString("user_id");
				fb.name = facebook.getString("name");
				fb.accessToken = facebook.getString("access_token");
				obj.setFacebook(fb);
			}

			return obj;
		} catch(Throwable ex) {
			innerEx = ex;
		}

		// The message repeats the cause's text so the reason shows without unwrapping, and the
		// cause itself is kept for callers that inspect it.
		throw new LandaTroApiException("User.unloadJSON failed: " + innerEx.getMessage(), innerEx);
	}

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getImType() {
    return imType;
  }

  public void setImType(String imType) {
    this.imType = imType;
  }

  public String getImUsername() {
    return imUsername;
  }

  public void setImUsername(String imUsername) {
    this.imUsername = imUsername;
  }

  public String getWebsite() {
    return website;
  }

  public void setWebsite(String website) {
    this.website = website;
  }

  public String getPhoneMobile() {
    return phoneMobile;
  }

  public void setPhoneMobile(String phoneMobile) {
    this.phoneMobile = phoneMobile;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getNoticeContribFav() {
    return noticeContribFav;
  }

  public void setNoticeContribFav(String noticeContribFav) {
    this.noticeContribFav = noticeContribFav;
  }

  public String getNoticeFollower() {
    return noticeFollower;
  }

  public void setNoticeFollower(String noticeFollower) {
    this.noticeFollower = noticeFollower;
  }

  public String getNoticeNewsletter() {
    return noticeNewsletter;
  }

  public void setNoticeNewsletter(String noticeNewsletter) {
    this.noticeNewsletter = noticeNewsletter;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getTimezone() {
    return timezone;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public String getLastLogin() {
    return lastLogin;
  }

  public void setLastLogin(String lastLogin) {
    this.lastLogin = lastLogin;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setTwitter(TwitterInfo twitter) {
    this.twitter = twitter;
  }

  public TwitterInfo getTwitter() {
    return twitter;
  }

  public void setFacebook(FacebookInfo facebook) {
    this.facebook = facebook;
  }

  public FacebookInfo getFacebook() {
    return facebook;
  }


  /**
   * Must read in exactly the order write produces: strings and nested objects come through
   * Serializer.deserialize with casts, and id comes as a raw int between firstName and imType.
   * Adding or reordering a field in one method without the other misaligns every later value, and
   * data saved in the earlier layout will no longer load.
   */
  public void read(DataInputStream stream) throws IOException {
      this.avatarUrl = (String)Serializer.deserialize(stream);
      this.country = (String)Serializer.deserialize(stream);
      this.created = (String)Serializer.deserialize(stream);
      this.email = (String)Serializer.deserialize(stream);
      this.facebook = (FacebookInfo)Serializer.deserialize(stream);
      this.firstName = (String)Serializer.deserialize(stream);
      this.id = stream.readInt();
      this.imType = (String)Serializer.deserialize(stream);
      this.imUsername = (String)Serializer.deserialize(stream);
      this.language = (String)Serializer.deserialize(stream);
      this.lastLogin = (String)Serializer.deserialize(stream);
      this.lastName = (String)Serializer.deserialize(stream);
      this.location = (String)Serializer.deserialize(stream);
      this.name = (String)Serializer.deserialize(stream);
      this.noticeContribFav = (String)Serializer.deserialize(stream);
      this.noticeFollower = (String)Serializer.deserialize(stream);
      this.noticeNewsletter = (String)Serializer.deserialize(stream);
      this.phoneMobile = (String)Serializer.deserialize(stream);
      this.postalCode = (String)Serializer.deserialize(stream);
      this.timezone = (String)Serializer.deserialize(stream);
      this.twitter = (TwitterInfo)Serializer.deserialize(stream);
      this.username = (String)Serializer.deserialize(stream);
      this.website = (String)Serializer.deserialize(stream);
  }

  /**
   * Emits fields in alphabetical order of their field names. id is the one field written with
   * writeInt instead of the Serializer, and the nested twitter and facebook objects are handed to
   * the Serializer as Externalizable values.
   */
  public void write(DataOutputStream stream) throws IOException {
      Serializer.serialize(this.avatarUrl, stream);
      Serializer.serialize(this.country, stream);
      Serializer.serialize(this.created, stream);
      Serializer.serialize(this.email, stream);
      Serializer.serialize(this.facebook, stream);
      Serializer.serialize(this.firstName, stream);
      stream.writeInt(this.id);
      Serializer.serialize(this.imType, stream);
      Serializer.serialize(this.imUsername, stream);
      Serializer.serialize(this.language, stream);
      Serializer.serialize(this.lastLogin, stream);
      Serializer.serialize(this.lastName, stream);
      Serializer.serialize(this.location, stream);
      Serializer.serialize(this.name, stream);
      Serializer.serialize(this.noticeContribFav, stream);
      Serializer.serialize(this.noticeFollower, stream);
      Serializer.serialize(this.noticeNewsletter, stream);
      Serializer.serialize(this.phoneMobile, stream);
      Serializer.serialize(this.postalCode, stream);
      Serializer.serialize(this.timezone, stream);
      Serializer.serialize(this.twitter, stream);
      Serializer.serialize(this.username, stream);
      Serializer.serialize(this.website, stream);
  }

  /**
   * Credentials of a linked Twitter account, filled by User.unloadJSON from the "twitter" object
   * or through the setters. Its read and write share the fixed order oauthSecret, oauthToken,
   * screenName, userId and must stay in step.
   */
  public static class TwitterInfo implements Externalizable {
    protected String userId;
    protected String screenName;
    protected String oauthToken;
    protected String oauthSecret;

    public String getUserId() {
      return userId;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    public String getScreenName() {
      return screenName;
    }

    public void setScreenName(String screenName) {
      this.screenName = screenName;
    }

    public String getOauthToken() {
      return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
      this.oauthToken = oauthToken;
    }

    public String getOauthSecret() {
      return oauthSecret;
    }

    public void setOauthSecret(String oauthSecret) {
      this.oauthSecret = oauthSecret;
    }

    public void read(DataInputStream stream) throws IOException {
        this.oauthSecret = (String)Serializer.deserialize(stream);
        this.oauthToken = (String)Serializer.deserialize(stream);
        this.screenName = (String)Serializer.deserialize(stream);
        this.userId = (String)Serializer.deserialize(stream);
    }
  
    public void write(DataOutputStream stream) throws IOException {
        Serializer.serialize(this.oauthSecret, stream);
        Serializer.serialize(this.oauthToken, stream);
        Serializer.serialize(this.screenName, stream);
        Serializer.serialize(this.userId, stream);
    }

  }

  /**
   * Linked Facebook account data, filled the same way from the "facebook" object. read and write
   * both walk accessToken, name, userId in that order.
   */
  public static class FacebookInfo implements Externalizable {
    protected String userId;
    protected String name;
    protected String accessToken;
    
    public String getUserId() {
      return userId;
    }

    public void setUserId(String id) {
      this.userId = id;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getAccessToken() {
      return accessToken;
    }

    public void setAccessToken(String accessToken) {
      this.accessToken = accessToken;
    }

    public void read(DataInputStream stream) throws IOException {
        this.accessToken = (String)Serializer.deserialize(stream);
        this.name = (String)Serializer.deserialize(stream);
        this.userId = (String)Serializer.deserialize(stream);
    }
  
    public void write(DataOutputStream stream) throws IOException {
        Serializer.serialize(this.accessToken, stream);
        Serializer.serialize(this.name, stream);
        Serializer.serialize(this.userId, stream);
    }
  }

}
