/*
 * A plain holder of eleven public strings with no behaviour; each field's meaning lies in the
 * order its writer fills them.
 */
package unnamed;

/**
 * The WeChat platform profile that Umeng returns, field by field in the order it is read (SocialAuthHelper), as UserApi sends it.
 */
public class AdResult {
    public String firstInfo;
    public String secondInfo;
    public String thirdInfo;
    public String fourthInfo;
    public String fifthInfo;
    public String sixthInfo;
    public String seventhInfo;
    public String eighthInfo;
    public String ninthInfo;
    public String tenthInfo;
    public String eleventhInfo;
}
