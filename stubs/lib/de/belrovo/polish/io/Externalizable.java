// Stand-in for the de.belrovo.polish library: an object that Serializer stores by class name, written for this project.
package de.belrovo.polish.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface Externalizable {

	void write(DataOutputStream out) throws IOException;

	void read(DataInputStream in) throws IOException;
}
