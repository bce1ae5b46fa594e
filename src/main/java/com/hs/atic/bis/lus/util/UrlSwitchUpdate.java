/*
 * Turns an XML reply held in a string into an UpdateModel, and flattens models back into
 * ampersand-joined text. getUpdateModel reads the result code and device info, and on success
 * fills an FTP or HTTP channel model plus a version-keyed package map built through addFeatureMap.
 * The getUrl overloads keep the non-null key=value pieces of a model's toString output. No state
 * is kept between calls.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.bis.lus.model.FeatureModel;
import com.hs.atic.bis.lus.model.FtpModel;
import com.hs.atic.bis.lus.model.HttpModel;
import com.hs.atic.bis.lus.model.UpdateModel;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public final class UrlSwitchUpdate {
    private UrlSwitchUpdate() {

    }

    /**
     * The argument is the XML text itself, read through a StringReader rather than fetched from a
     * location.
     */
    public static UpdateModel getUpdateModel(String url) throws JDOMException, IOException {
        StringReader read = new StringReader(url);
        // 创建新的输入源SAX 解析器将使用InputSource 对象来确定如何读取XML 输入
        InputSource source = new InputSource(read);
        // 创建一个新的SAXBuilder
        SAXBuilder sb = new SAXBuilder();
        // 禁止解析外部实体
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // With the setting above, these keep the parser from loading external general or parameter
        // entities or an external DTD, so only the text in the string is parsed.
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        UpdateModel um = null;
        // 通过输入源构造一个Document
        Document doc = sb.build(source);
        Element root = doc.getRootElement();// 指向根节点
        String resCode;
        um = new UpdateModel();

        resCode = root.getChildText("resCode");
        um.setMessageCode(resCode);
        Element devel = root.getChild("devInfo");
        // getChildText returns untrimmed text and this is exact string equality, so whitespace
        // around resCode counts as failure. On failure the model carries only the code and
        // sdbName, with no channel models and no feature map.
        if (!resCode.equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {
            um.setModeName(devel.getChildText("sdbName"));
            um.setMessageCode(resCode);
            return um;
        }
        um.setSdbActIndex(root.getChildText("sdbActIndex"));
        um.setProductName(devel.getChildText("prdName"));
        um.setProductVersion(devel.getChildText("prdVer"));
        um.setModeName(devel.getChildText("sdbName"));

        // 以下处理sdbinfo
        Element sdbel = root.getChild("sdbInfo");
        Element channelel = sdbel.getChild("channel");
        String protocol = channelel.getChildText("protocol");
        // Matching ignores case, so "ftp" or "Http" are accepted. Any other protocol leaves both
        // channel models unset, but the feature map is still built.
        if (protocol.equalsIgnoreCase("FTP")) {
            FtpModel ftpModel = new FtpModel();
            ftpModel.setFtpUrl(channelel.getChildText("url"));
            ftpModel.setFtpUserName(channelel.getChildText("userName"));
            ftpModel.setFtpPassword(channelel.getChildText("password"));
            ftpModel.setFtpPort(channelel.getChildText("port"));
            um.setFtpModel(ftpModel);
        } else if (protocol.equalsIgnoreCase("HTTP")) {
            HttpModel httpModel = new HttpModel();
            httpModel.setHttpUrl(channelel.getChildText("url"));
            httpModel.setHttpUserName(channelel.getChildText("userName"));
            httpModel.setHttpPassword(channelel.getChildText("password"));
            httpModel.setHttpPort(channelel.getChildText("port"));
            httpModel.setHttpFilePath(channelel.getChildText("pathIndex"));
            um.setHttpModel(httpModel);
        }

        // Keys are package version attributes. The major package is added before the minor ones,
        // so an increment with the same version as the major package or an earlier increment
        // replaces that entry.
        Map<String, FeatureModel> featureMap = new HashMap<String, FeatureModel>();
        Element majorel = channelel.getChild("majorPackage");
        if (null != majorel) {
            addFeatureMap(majorel.getChild("package"), featureMap, SignatureFileTypeEnum.MAJOR);
        }
        Element minorel = channelel.getChild("minorPackageList");
        if (null != minorel) {
            // Every child of minorPackageList is read as a package, whatever its element name.
            for (Element e : (List<Element>) minorel.getChildren()) {
                addFeatureMap(e, featureMap, SignatureFileTypeEnum.INCREMENT);
            }
        }
        um.setFeatureMap(featureMap);
        return um;
    }

    /**
     * Missing child elements or a missing version attribute leave the matching fields null. A null
     * version becomes a null key in the HashMap.
     */
    private static void addFeatureMap(Element e, Map<String, FeatureModel> featureMap, SignatureFileTypeEnum fileType) {
        FeatureModel fm = new FeatureModel();
        String version = e.getAttributeValue("version");
        fm.setFeatureVersion(version);
        fm.setFeatureUrl(e.getChildText("path"));
        fm.setFeatureMd5(e.getChildText("sign"));
        fm.setFeatureFileSize(e.getChildText("size"));
        fm.setFileType(fileType.getType());
        featureMap.put(version, fm);
    }

    /**
     * Example: a toString of "a=1,b=null,c=2" gives "&a=1&c=2", and substring(1) drops the leading
     * ampersand to return "a=1&c=2". A value containing a comma is split into separate pieces. At
     * least one piece must survive, or substring(1) on the empty buffer throws
     * StringIndexOutOfBoundsException.
     */
    public static String getUrl(UpdateModel um) {
        StringBuffer url = new StringBuffer();
        String[] params = um.toString().split(",");
        for (String str : params) {
            if (!str.contains("=null")) {
                url.append("&" + str);
            }
        }
        return url.toString().substring(1);
    }

    /**
     * Same joining as the UpdateModel overload, applied to an UpdateRegistModel.
     */
    public static String getUrl(UpdateRegistModel um) {
        StringBuffer url = new StringBuffer();
        String[] params = um.toString().split(",");
        for (String str : params) {
            if (!str.contains("=null")) {
                url.append("&" + str);
            }
        }
        return url.toString().substring(1);
    }
}
