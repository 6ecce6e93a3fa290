package com.landatro.objects;

import com.landatro.ApiBase;
import com.landatro.exceptions.LandaTroApiException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class LiveEventItemReference extends LiveEventItem
{
	protected String osis;
    protected String human;
    protected String version;
    protected VerseCollection verses;
    protected String copyright;
    
    
    @Override
	public  void unloadJSON(JSONObject jitem) throws LandaTroApiException
	{
    	super.unloadJSON(jitem);
		try{
			// The raw data text is written to the debug log before parsing, so it is recorded even
			// when parsing then fails.
			ApiBase.getDebugHelper().logDebug(this.data);
			JSONObject jdata = new JSONObject(this.data);			
			// The inner data object is fetched first, so a payload without it fails before
			// reference or version are checked.
			JSONObject jInnerData = jdata.getJSONObject("data");
			
			JSONObject jref = jdata.getJSONObject("reference");
			this.osis = jref.getString("osis");
			this.human = jref.getString("human");
			
			this.version = jdata.getString("version");
			// VerseCollection.unloadJSON receives the items array of the inner data object, not
			// one from the outer object.
			this.verses = VerseCollection.unloadJSON(jInnerData.getJSONArray("items"));
			this.copyright = jInnerData.getString("copyright");
		}
		catch(JSONException t)
		{
			throw new LandaTroApiException("LiveEventItem.unloadJSON failed: "+t.getMessage(),t);
		}
	}

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    
    public VerseCollection getVerses() { return this.verses; }
    public void setVerses(VerseCollection verses)  { this.verses = verses; }
    
    public String getCopyright() { return copyright; }
    public void setCopyright(String copyright) { this.copyright = copyright; }

    public void setOsis(String osis) { this.osis = osis; }

	public String getOsis() { return this.osis; }

	public void setHuman(String human) { this.human = human; }

	public String getHuman(){ return this.human; }
}
