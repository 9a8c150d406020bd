/*
 * Holds the file to check, set through setFile, and leaves the verifying and the skip decision to
 * subclasses, which can read the protected field.
 */
package unnamed;

import java.io.File;

/** Checks a downloaded file before it is installed. */
public abstract class FileVerifier {
    protected File file;

    public void setFile(File file) {
        this.file = file;
    }

    public abstract void verifyFile() throws Exception;

    public abstract boolean shouldSkip() throws Exception;
}
