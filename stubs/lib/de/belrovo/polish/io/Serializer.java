// Stand-in for the de.belrovo.polish library: writes and reads back the object types the app stores
// (one type byte, then the value), written for this project.
package de.belrovo.polish.io;

import de.belrovo.polish.util.ArrayList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class Serializer {

	private static final byte NULL = 0, EXTERNALIZABLE = 1, ARRAY_LIST = 2, VECTOR = 3, HASHTABLE = 4,
			OBJECT_ARRAY = 5, STRING = 6, INTEGER = 7, LONG = 8, SHORT = 9, BYTE = 10, FLOAT = 11,
			DOUBLE = 12, CHARACTER = 13, BOOLEAN = 14, DATE = 15, BYTE_ARRAY = 16;

	private Serializer() {
	}

	public static void serialize(Object o, DataOutputStream out) throws IOException {
		if (o == null) {
			out.writeByte(NULL);
		} else if (o instanceof Externalizable) {
			// before Vector: BookmarkCollection is both
			out.writeByte(EXTERNALIZABLE);
			out.writeUTF(o.getClass().getName());
			((Externalizable) o).write(out);
		} else if (o instanceof ArrayList) {
			ArrayList l = (ArrayList) o;
			out.writeByte(ARRAY_LIST);
			out.writeInt(l.size());
			for (int i = 0; i < l.size(); i++) {
				serialize(l.get(i), out);
			}
		} else if (o instanceof Vector) {
			Vector v = (Vector) o;
			out.writeByte(VECTOR);
			out.writeInt(v.size());
			for (int i = 0; i < v.size(); i++) {
				serialize(v.elementAt(i), out);
			}
		} else if (o instanceof Hashtable) {
			Hashtable h = (Hashtable) o;
			out.writeByte(HASHTABLE);
			out.writeInt(h.size());
			for (Enumeration e = h.keys(); e.hasMoreElements();) {
				Object key = e.nextElement();
				serialize(key, out);
				serialize(h.get(key), out);
			}
		} else if (o instanceof Object[]) {
			Object[] a = (Object[]) o;
			out.writeByte(OBJECT_ARRAY);
			out.writeInt(a.length);
			for (int i = 0; i < a.length; i++) {
				serialize(a[i], out);
			}
		} else if (o instanceof String) {
			// UTF-8 with an int length: chapter texts can exceed writeUTF's 64 KB limit
			byte[] b = ((String) o).getBytes("UTF-8");
			out.writeByte(STRING);
			out.writeInt(b.length);
			out.write(b);
		} else if (o instanceof Integer) {
			out.writeByte(INTEGER);
			out.writeInt(((Integer) o).intValue());
		} else if (o instanceof Long) {
			out.writeByte(LONG);
			out.writeLong(((Long) o).longValue());
		} else if (o instanceof Short) {
			out.writeByte(SHORT);
			out.writeShort(((Short) o).shortValue());
		} else if (o instanceof Byte) {
			out.writeByte(BYTE);
			out.writeByte(((Byte) o).byteValue());
		} else if (o instanceof Float) {
			out.writeByte(FLOAT);
			out.writeFloat(((Float) o).floatValue());
		} else if (o instanceof Double) {
			out.writeByte(DOUBLE);
			out.writeDouble(((Double) o).doubleValue());
		} else if (o instanceof Character) {
			out.writeByte(CHARACTER);
			out.writeChar(((Character) o).charValue());
		} else if (o instanceof Boolean) {
			out.writeByte(BOOLEAN);
			out.writeBoolean(((Boolean) o).booleanValue());
		} else if (o instanceof Date) {
			out.writeByte(DATE);
			out.writeLong(((Date) o).getTime());
		} else if (o instanceof byte[]) {
			byte[] b = (byte[]) o;
			out.writeByte(BYTE_ARRAY);
			out.writeInt(b.length);
			out.write(b);
		} else {
			throw new IOException("cannot serialize " + o.getClass().getName());
		}
	}

	public static Object deserialize(DataInputStream in) throws IOException {
		int type = in.readByte();
		switch (type) {
		case NULL:
			return null;
		case EXTERNALIZABLE: {
			String className = in.readUTF();
			Externalizable e;
			try {
				e = (Externalizable) Class.forName(className).newInstance();
			} catch (Exception ex) {
				throw new IOException("cannot create " + className + ": " + ex);
			}
			e.read(in);
			return e;
		}
		case ARRAY_LIST: {
			int n = in.readInt();
			ArrayList l = new ArrayList();
			for (int i = 0; i < n; i++) {
				l.add(deserialize(in));
			}
			return l;
		}
		case VECTOR: {
			int n = in.readInt();
			Vector v = new Vector(n);
			for (int i = 0; i < n; i++) {
				v.addElement(deserialize(in));
			}
			return v;
		}
		case HASHTABLE: {
			int n = in.readInt();
			Hashtable h = new Hashtable();
			for (int i = 0; i < n; i++) {
				Object key = deserialize(in);
				h.put(key, deserialize(in));
			}
			return h;
		}
		case OBJECT_ARRAY: {
			Object[] a = new Object[in.readInt()];
			for (int i = 0; i < a.length; i++) {
				a[i] = deserialize(in);
			}
			return a;
		}
		case STRING:
			return new String(readBytes(in), "UTF-8");
		case INTEGER:
			return new Integer(in.readInt());
		case LONG:
			return new Long(in.readLong());
		case SHORT:
			return new Short(in.readShort());
		case BYTE:
			return new Byte(in.readByte());
		case FLOAT:
			return new Float(in.readFloat());
		case DOUBLE:
			return new Double(in.readDouble());
		case CHARACTER:
			return new Character(in.readChar());
		case BOOLEAN:
			return in.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
		case DATE:
			return new Date(in.readLong());
		case BYTE_ARRAY:
			return readBytes(in);
		default:
			throw new IOException("unknown type " + type);
		}
	}

	private static byte[] readBytes(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return b;
	}
}
