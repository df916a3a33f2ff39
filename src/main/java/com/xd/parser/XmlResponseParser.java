/*
 * Base class for parsers that read a server XML stream. parseResponse loads the document, stores
 * it and its root in protected fields, and handles the shared SYSTEM_ERROR login-failure case. A
 * subclass then reads its own elements from rootElement. The reader, document and root belong to
 * the instance, so each call replaces the previous result.
 */
package com.xd.parser;

import android.content.Context;
import android.util.Log;

import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 对服务器返回的数据流进行解析的父类
 */
public abstract class XmlResponseParser {

    /**
     * 不加载外部实体，外部实体一律解析为空内容
     */
    public static final EntityResolver IGNORE_EXTERNAL_ENTITIES = new EntityResolver() {
        // Ignores the requested identifiers and returns a fresh empty source each time, so an
        // external entity adds no content.
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    };

    protected SAXReader reader = new SAXReader();
    protected Document  document;
    protected Element   rootElement;
    /**
     * 将服务器返回的数据流进行解析
     * @param in
     * @throws DocumentException 
     */
    public void parseResponse(InputStream in, Context context) throws DocumentException {
        // With a null stream nothing is read, so document and rootElement keep their earlier
        // values, or stay null on first use.
        if (in != null) {
            Log.i("linfeng","输入的数据流InputStream不为空");
            reader.setEntityResolver(IGNORE_EXTERNAL_ENTITIES);
            document = reader.read(in);
            rootElement = document.getRootElement();
            // 判断验证是否成功
            String property = rootElement.attributeValue("property");
            if ("SYSTEM_ERROR".equalsIgnoreCase(property)) {
                String errDescribe = rootElement.elementText("ErrDescribe");
                // 验证失败
                if ("登录验证失败".equals(errDescribe)) {
                    // 设置未登录的标记
                    new CookieVerifyUtil(context).setVerified(false);
                }
            }
            Log.i("linfeng", document.asXML());
        }
    }
}
