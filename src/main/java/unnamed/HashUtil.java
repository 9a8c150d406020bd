/*
 * Produces hexadecimal digest text from strings and files, using a MessageDigest whose algorithm
 * name comes from StringDecoder. toHexString builds two characters per byte through byteToHex. The
 * string methods hash the platform-default-charset bytes, and fileDigest hashes a read-only memory
 * map of the file. Failures are printed and give back null or the input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {
	
	private static final String[] hexDigits = new String[]{};

	/**
	 * 转换字节数组为16进制字串
	 * @param b 字节数组
	 * @return 16进制字串
	 */
    public static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
          sb.append(byteToHex(b[i]));
        }
        return sb.toString(); 
    }

	/**
	 * Shifts the signed byte into 0..255 and looks up its high and low nibble; for byte -1, n
	 * becomes 255, giving indexes 15 and 15.
	 */
	private static String byteToHex(byte b) {
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	/**
	 * 摘要的中间16位
	 */
	public static String digestMiddle16(String strSrc){
		String digest;
		try {
			digest = HashUtil.toHexString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(strSrc.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
			digest = null;
		}
		// 32 hex characters mean a 16-byte digest. Any other length, or a failure, returns the
		// source unchanged; otherwise characters 8 to 23 are kept.
		if(digest == null || digest.length() != 32)
			return strSrc;
		return digest.substring(8, 24);
	}

	public static String digestHex(String strSrc){
		String ret = null;
		try {
			ret = new String(strSrc);
			MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
			ret = HashUtil.toHexString(messageDigest.digest(ret .getBytes()));
		} catch (Exception e) {
			if (true) 
				e.printStackTrace();
		}
		// If hashing throws, ret still holds the copy of the input, so the caller gets the source
		// back.
		return ret;
	}
	
	
	/**
	 * 计算文件摘要值
	 */
	public static String fileDigest(File file) {
		 String digest = null;
         FileInputStream fis = null;
         try {
        	 fis = new FileInputStream(file);
        	  FileChannel channel = fis.getChannel();
              MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY,
                      0, file.length());
              MessageDigest messagedigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
              messagedigest.update(buffer);
              // BigInteger drops leading zeros, so a digest starting with 0x0f gives text starting
              // with "f".
              digest = (new BigInteger(1, messagedigest.digest())).toString(16);
         } catch (Exception e) {
             if (true) {
            	 e.printStackTrace();
             }
         } finally {
        	 if(fis != null){
        		 try {
					fis.close();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	 }
         }
		
	    return digest;
	}
}
