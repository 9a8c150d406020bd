/*
 * Verification throws FileNotFoundException whenever AppUtils4.isValidApk rejects the file's
 * absolute path, and shouldSkip always returns false, so the check always runs.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 文件存在性校验，用于检查文件是否存在
 */
public class FileExistsChecker extends FileVerifier {

    @Override
    public void verifyFile() throws Exception {
        if (!AppUtils4.isValidApk(AppSdk.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkip() throws Exception {
        return false;
    }
}
