/*
 * Envelope made of a header and a message body. In the header, app system and version, client
 * channel, protocol version and token can be set but are never read back inside the class;
 * businessType is the only field with both getter and setter. The body carries a code, a msg
 * string and untyped data, and only data can be set.
 */
package com.rennofen.mall.model.message;

public class SocketModel {

    private SocketModel.HeaderBean header;
    private SocketModel.MessageBodyBean messageBody;

    public SocketModel.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(SocketModel.HeaderBean header) {
        this.header = header;
    }

    public SocketModel.MessageBodyBean getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(SocketModel.MessageBodyBean messageBody) {
        this.messageBody = messageBody;
    }

    public static class HeaderBean {

        private int appSystem;
        private String appVersion;
        private int businessType;
        private int clientChannel;
        private int protocolVersion;
        private String token;

        public void setAppSystem(int appSystem) {
            this.appSystem = appSystem;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        /**
         * The only header value this class exposes for reading.
         */
        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setClientChannel(int clientChannel) {
            this.clientChannel = clientChannel;
        }

        public void setProtocolVersion(int protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public static class MessageBodyBean {

        /**
         * Typed as Object, so its concrete type depends on how the body was filled, and callers
         * must check it before casting.
         */
        private Object data;
        private String code;
        private String msg;

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
