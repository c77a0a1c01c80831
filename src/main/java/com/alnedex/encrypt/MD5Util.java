/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters. A null
 * input throws NullPointerException at getBytes.
 */
package com.alnedex.encrypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util{
	
	/**
	 * 计算字符串的 MD5 摘要
	 * @return 小写十六进制字符串，不支持 MD5 时返回空串
	 */
	public static String getMD5Str(String str){
		MessageDigest messageDigest = null;
		try
		{
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(str.getBytes());
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return "";
		}
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++)
		{
			// toHexString gives only "a" for the byte 0x0A, so a "0" is prepended to keep exactly
			// two characters per byte.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString();
	}

}
