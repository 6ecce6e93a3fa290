package com.landatro.polish.extensions;

import de.belrovo.polish.io.Serializer;
import de.belrovo.polish.ui.Background;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loads its image once on construction; subclasses paint it and use
 * storeClipping()/restoreClipping() to put back the caller's clip.
 */
public abstract class ImageResourceBackground extends Background {

  protected Image image;
  private String imageUrl;
  protected int imageWidth;
  protected int imageHeight;
  private boolean loaded;
  // clipping variables for remembering the clipping state between the 
  // paint() operations:
  int clipX;
  int clipY;
  int clipWidth;
  int clipHeight;

  public ImageResourceBackground(String url) {
    super();
    this.imageUrl = url;
    // A null from ImageResources.get() makes the size reads below throw NullPointerException.
    load();
  }
  
  protected void load() {
    // The flag keeps repeat calls from reloading the image.
    if (!this.loaded) {
      this.image = ImageResources.get(this.imageUrl, true);
      this.imageWidth = this.image.getWidth();
      this.imageHeight = this.image.getHeight();
      this.loaded = true;
    }
  }

  /**
   * Stores the clipping area of the specified Graphics
   * 
   * @param g the Graphics instance, from which the clipping are should be stored
   */
  protected void storeClipping(Graphics g) {
    this.clipX = g.getClipX();
    this.clipY = g.getClipY();
    this.clipWidth = g.getClipWidth();
    this.clipHeight = g.getClipHeight();
  }

  /**
   * Restores the clipping area of the specified Graphics
   * 
   * @param g the Graphics instance on which the clipping are should be set
   */
  protected void restoreClipping(Graphics g) {
    g.setClip(this.clipX, this.clipY, this.clipWidth, this.clipHeight);
  }

  /**
   * Used for deserialisation; read() fills the fields instead of load().
   */
  public ImageResourceBackground() {
    super();
  }

  /**
   * Field order must match write() exactly, after the superclass state.
   */
  public void read(DataInputStream stream) throws IOException {
    super.read(stream);
    this.clipHeight = stream.readInt();
    this.clipWidth = stream.readInt();
    this.clipX = stream.readInt();
    this.clipY = stream.readInt();
    this.image = (Image) Serializer.deserialize(stream);
    this.imageHeight = stream.readInt();
    this.imageUrl = (String) Serializer.deserialize(stream);
    this.imageWidth = stream.readInt();
    this.loaded = stream.readBoolean();
  }

  /**
   * Stores the image object as well as its URL, so a restored instance has no need to reload it.
   */
  public void write(DataOutputStream stream) throws IOException {
    super.write(stream);
    stream.writeInt(this.clipHeight);
    stream.writeInt(this.clipWidth);
    stream.writeInt(this.clipX);
    stream.writeInt(this.clipY);
    Serializer.serialize(this.image, stream);
    stream.writeInt(this.imageHeight);
    Serializer.serialize(this.imageUrl, stream);
    stream.writeInt(this.imageWidth);
    stream.writeBoolean(this.loaded);
  }
}
