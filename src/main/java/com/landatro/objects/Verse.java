/*
 * Pairs a Reference with its text content. unloadJSON fills an existing instance from a JSON
 * object, handing the "reference" sub-object to Reference.unloadJSON. read and write store content
 * and then reference through the Serializer in that fixed order.
 */
package com.landatro.objects;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.json.me.JSONException;
import org.json.me.JSONObject;

public class Verse implements Externalizable {
  protected Reference reference;
  protected String content;

  public Verse() {
    
  }
  
  public Verse(Reference reference, String content) {
    this.reference = reference;
    this.content = content;
  }
  
  public Reference getReference() {
    return reference;
  }

  public void setReference(Reference reference) {
    this.reference = reference;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Fills the receiver in place instead of returning a new object, and lets JSONException escape.
   * If "content" is missing, the reference has already been replaced when the exception leaves.
   */
  public void unloadJSON(final JSONObject obj) throws JSONException {
    final JSONObject ref = obj.getJSONObject("reference");
    setReference(Reference.unloadJSON(ref));
    setContent(obj.getString("content"));
  }
  
  public void read(DataInputStream stream) throws IOException {
      this.content = (String)Serializer.deserialize(stream);
      this.reference = (Reference)Serializer.deserialize(stream);
  }

  public void write(DataOutputStream stream) throws IOException {
      Serializer.serialize(this.content, stream);
      Serializer.serialize(this.reference, stream);
  }
}
