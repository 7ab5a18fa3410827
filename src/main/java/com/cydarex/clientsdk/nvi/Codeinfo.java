package com.cydarex.clientsdk.nvi;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * 设备编解码信息封装类
 */
public final class Codeinfo {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_packet_codeinfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_packet_codeinfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_packet_response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_packet_response_fieldAccessorTable;

    /**
     * 命令码
     */
    public enum netcmd_id_en implements ProtocolMessageEnum {
        REGISTER_REQUEST(3001),
        PACKET_CODEINFO(3002),
        PACKET_RESPONSE(3003);

        public static final int PACKET_CODEINFO_VALUE = 3002;
        public static final int PACKET_RESPONSE_VALUE = 3003;
        public static final int REGISTER_REQUEST_VALUE = 3001;

        private static final netcmd_id_en[] VALUES;
        private static final Internal.EnumLiteMap<netcmd_id_en> internalValueMap;
        private final int value;

        public static netcmd_id_en forNumber(int input) {
            switch (input) {
                case 3001:
                    return REGISTER_REQUEST;
                case 3002:
                    return PACKET_CODEINFO;
                case 3003:
                    return PACKET_RESPONSE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<netcmd_id_en> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Codeinfo.getDescriptor().getEnumTypes().get(0);
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static netcmd_id_en valueOf(int number) {
            return forNumber(number);
        }

        netcmd_id_en(int number) {
            this.value = number;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static netcmd_id_en valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        static {
            VALUES = values();
            internalValueMap = new Internal.EnumLiteMap<netcmd_id_en>() {
                @Override
                public netcmd_id_en findValueByNumber(int number) {
                    return netcmd_id_en.forNumber(number);
                }
            };
        }
    }

    /**
     * 设备编解码信息
     */
    public static final class packet_codeinfo extends GeneratedMessageV3
            implements packet_codeinfoOrBuilder {
        public static final int AUDIO_BIT_RATE_FIELD_NUMBER = 5;
        public static final int AUDIO_CHANNELS_FIELD_NUMBER = 3;
        public static final int AUDIO_CHANNEL_LAYOUT_FIELD_NUMBER = 6;
        public static final int AUDIO_CODE_TYPE_FIELD_NUMBER = 2;
        public static final int AUDIO_PROFILE_FIELD_NUMBER = 7;
        public static final int AUDIO_SAMPLE_RATE_FIELD_NUMBER = 4;
        public static final int VIDEO_CODE_TYPE_FIELD_NUMBER = 1;
        private static final packet_codeinfo DEFAULT_INSTANCE = new packet_codeinfo();
        @Deprecated
        public static final Parser<packet_codeinfo> PARSER = new AbstractParser<packet_codeinfo>() {
            @Override
            public packet_codeinfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new packet_codeinfo(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int audioBitRate_;
        private int audioChannelLayout_;
        private int audioChannels_;
        private int audioCodeType_;
        private int audioProfile_;
        private int audioSampleRate_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int videoCodeType_;

        /**
         * 获取默认实例
         */
        public static packet_codeinfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Codeinfo.internal_static_packet_codeinfo_descriptor;
        }

        /**
         * 获取解析器
         */
        public static Parser<packet_codeinfo> parser() {
            return PARSER;
        }

        /**
         * 解析一段byte[]，返回一个packet_codeinfo类对象
         */
        public static packet_codeinfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        private packet_codeinfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private packet_codeinfo() {
            this.memoizedIsInitialized = -1;
            this.videoCodeType_ = 0;
            this.audioCodeType_ = 0;
            this.audioChannels_ = 0;
            this.audioSampleRate_ = 0;
            this.audioBitRate_ = 0;
            this.audioChannelLayout_ = 0;
            this.audioProfile_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * 通过输入流input和注册表extensionRegistry构造packet_codeinfo类实例
         */
        private packet_codeinfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0_ = 1 | this.bitField0_;
                                this.videoCodeType_ = input.readUInt32();
                            } else if (tag != 16) {
                                if (tag != 24) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (tag != 48) {
                                                if (tag != 56) {
                                                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                                        done = true;
                                                    }
                                                } else {
                                                    this.bitField0_ |= 64;
                                                    this.audioProfile_ = input.readUInt32();
                                                }
                                            } else {
                                                this.bitField0_ |= 32;
                                                this.audioChannelLayout_ = input.readUInt32();
                                            }
                                        } else {
                                            this.bitField0_ |= 16;
                                            this.audioBitRate_ = input.readUInt32();
                                        }
                                    } else {
                                        this.bitField0_ |= 8;
                                        this.audioSampleRate_ = input.readUInt32();
                                    }
                                } else {
                                    this.bitField0_ |= 4;
                                    this.audioChannels_ = input.readUInt32();
                                }
                            } else {
                                this.bitField0_ |= 2;
                                this.audioCodeType_ = input.readUInt32();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Codeinfo.internal_static_packet_codeinfo_fieldAccessorTable.ensureFieldAccessorsInitialized(packet_codeinfo.class, Builder.class);
        }

        public boolean hasVideoCodeType() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getVideoCodeType() {
            return this.videoCodeType_;
        }

        public boolean hasAudioCodeType() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getAudioCodeType() {
            return this.audioCodeType_;
        }

        public boolean hasAudioChannels() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getAudioChannels() {
            return this.audioChannels_;
        }

        public boolean hasAudioSampleRate() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getAudioSampleRate() {
            return this.audioSampleRate_;
        }

        public boolean hasAudioBitRate() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getAudioBitRate() {
            return this.audioBitRate_;
        }

        public boolean hasAudioChannelLayout() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getAudioChannelLayout() {
            return this.audioChannelLayout_;
        }

        public boolean hasAudioProfile() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getAudioProfile() {
            return this.audioProfile_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasVideoCodeType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAudioCodeType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAudioChannels()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAudioSampleRate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAudioBitRate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAudioChannelLayout()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAudioProfile()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.videoCodeType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt32(2, this.audioCodeType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt32(3, this.audioChannels_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt32(4, this.audioSampleRate_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeUInt32(5, this.audioBitRate_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeUInt32(6, this.audioChannelLayout_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeUInt32(7, this.audioProfile_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.videoCodeType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeUInt32Size(2, this.audioCodeType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeUInt32Size(3, this.audioChannels_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeUInt32Size(4, this.audioSampleRate_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeUInt32Size(5, this.audioBitRate_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeUInt32Size(6, this.audioChannelLayout_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeUInt32Size(7, this.audioProfile_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof packet_codeinfo)) {
                return super.equals(obj);
            }
            packet_codeinfo other = (packet_codeinfo) obj;
            if (hasVideoCodeType() != other.hasVideoCodeType()) {
                return false;
            }
            if ((hasVideoCodeType() && getVideoCodeType() != other.getVideoCodeType()) || hasAudioCodeType() != other.hasAudioCodeType()) {
                return false;
            }
            if ((hasAudioCodeType() && getAudioCodeType() != other.getAudioCodeType()) || hasAudioChannels() != other.hasAudioChannels()) {
                return false;
            }
            if ((hasAudioChannels() && getAudioChannels() != other.getAudioChannels()) || hasAudioSampleRate() != other.hasAudioSampleRate()) {
                return false;
            }
            if ((hasAudioSampleRate() && getAudioSampleRate() != other.getAudioSampleRate()) || hasAudioBitRate() != other.hasAudioBitRate()) {
                return false;
            }
            if ((hasAudioBitRate() && getAudioBitRate() != other.getAudioBitRate()) || hasAudioChannelLayout() != other.hasAudioChannelLayout()) {
                return false;
            }
            if ((hasAudioChannelLayout() && getAudioChannelLayout() != other.getAudioChannelLayout()) || hasAudioProfile() != other.hasAudioProfile()) {
                return false;
            }
            if (hasAudioProfile() && getAudioProfile() != other.getAudioProfile()) {
                return false;
            }
            if (this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = (41 * 19) + getDescriptor().hashCode();
            if (hasVideoCodeType()) {
                hash2 = (((hash2 * 37) + 1) * 53) + getVideoCodeType();
            }
            if (hasAudioCodeType()) {
                hash2 = (((hash2 * 37) + 2) * 53) + getAudioCodeType();
            }
            if (hasAudioChannels()) {
                hash2 = (((hash2 * 37) + 3) * 53) + getAudioChannels();
            }
            if (hasAudioSampleRate()) {
                hash2 = (((hash2 * 37) + 4) * 53) + getAudioSampleRate();
            }
            if (hasAudioBitRate()) {
                hash2 = (((hash2 * 37) + 5) * 53) + getAudioBitRate();
            }
            if (hasAudioChannelLayout()) {
                hash2 = (((hash2 * 37) + 6) * 53) + getAudioChannelLayout();
            }
            if (hasAudioProfile()) {
                hash2 = (((hash2 * 37) + 7) * 53) + getAudioProfile();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static packet_codeinfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static packet_codeinfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static packet_codeinfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static packet_codeinfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static packet_codeinfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static packet_codeinfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static packet_codeinfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static packet_codeinfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static packet_codeinfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static packet_codeinfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static packet_codeinfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(packet_codeinfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements packet_codeinfoOrBuilder {
            private int audioBitRate_;
            private int audioChannelLayout_;
            private int audioChannels_;
            private int audioCodeType_;
            private int audioProfile_;
            private int audioSampleRate_;
            private int bitField0_;
            private int videoCodeType_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Codeinfo.internal_static_packet_codeinfo_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Codeinfo.internal_static_packet_codeinfo_fieldAccessorTable.ensureFieldAccessorsInitialized(packet_codeinfo.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = packet_codeinfo.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.videoCodeType_ = 0;
                this.bitField0_ &= -2;
                this.audioCodeType_ = 0;
                this.bitField0_ &= -3;
                this.audioChannels_ = 0;
                this.bitField0_ &= -5;
                this.audioSampleRate_ = 0;
                this.bitField0_ &= -9;
                this.audioBitRate_ = 0;
                this.bitField0_ &= -17;
                this.audioChannelLayout_ = 0;
                this.bitField0_ &= -33;
                this.audioProfile_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Codeinfo.internal_static_packet_codeinfo_descriptor;
            }

            public packet_codeinfo getDefaultInstanceForType() {
                return packet_codeinfo.getDefaultInstance();
            }

            public packet_codeinfo build() {
                packet_codeinfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public packet_codeinfo buildPartial() {
                packet_codeinfo result = new packet_codeinfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.videoCodeType_ = this.videoCodeType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.audioCodeType_ = this.audioCodeType_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.audioChannels_ = this.audioChannels_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.audioSampleRate_ = this.audioSampleRate_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.audioBitRate_ = this.audioBitRate_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.audioChannelLayout_ = this.audioChannelLayout_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.audioProfile_ = this.audioProfile_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof packet_codeinfo) {
                    return mergeFrom((packet_codeinfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(packet_codeinfo other) {
                if (other == packet_codeinfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasVideoCodeType()) {
                    setVideoCodeType(other.getVideoCodeType());
                }
                if (other.hasAudioCodeType()) {
                    setAudioCodeType(other.getAudioCodeType());
                }
                if (other.hasAudioChannels()) {
                    setAudioChannels(other.getAudioChannels());
                }
                if (other.hasAudioSampleRate()) {
                    setAudioSampleRate(other.getAudioSampleRate());
                }
                if (other.hasAudioBitRate()) {
                    setAudioBitRate(other.getAudioBitRate());
                }
                if (other.hasAudioChannelLayout()) {
                    setAudioChannelLayout(other.getAudioChannelLayout());
                }
                if (other.hasAudioProfile()) {
                    setAudioProfile(other.getAudioProfile());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasVideoCodeType()) {
                    return false;
                }
                if (!hasAudioCodeType()) {
                    return false;
                }
                if (!hasAudioChannels()) {
                    return false;
                }
                if (!hasAudioSampleRate()) {
                    return false;
                }
                if (!hasAudioBitRate()) {
                    return false;
                }
                if (!hasAudioChannelLayout()) {
                    return false;
                }
                if (!hasAudioProfile()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                packet_codeinfo unfinishedMessage = null;
                packet_codeinfo parsedMessage;
                try {
                    try {
                        parsedMessage = packet_codeinfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (packet_codeinfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // keep whatever was read before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasVideoCodeType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getVideoCodeType() {
                return this.videoCodeType_;
            }

            public Builder setVideoCodeType(int value) {
                this.bitField0_ |= 1;
                this.videoCodeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearVideoCodeType() {
                this.bitField0_ &= -2;
                this.videoCodeType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAudioCodeType() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getAudioCodeType() {
                return this.audioCodeType_;
            }

            public Builder setAudioCodeType(int value) {
                this.bitField0_ |= 2;
                this.audioCodeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearAudioCodeType() {
                this.bitField0_ &= -3;
                this.audioCodeType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAudioChannels() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getAudioChannels() {
                return this.audioChannels_;
            }

            public Builder setAudioChannels(int value) {
                this.bitField0_ |= 4;
                this.audioChannels_ = value;
                onChanged();
                return this;
            }

            public Builder clearAudioChannels() {
                this.bitField0_ &= -5;
                this.audioChannels_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAudioSampleRate() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public int getAudioSampleRate() {
                return this.audioSampleRate_;
            }

            public Builder setAudioSampleRate(int value) {
                this.bitField0_ |= 8;
                this.audioSampleRate_ = value;
                onChanged();
                return this;
            }

            public Builder clearAudioSampleRate() {
                this.bitField0_ &= -9;
                this.audioSampleRate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAudioBitRate() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public int getAudioBitRate() {
                return this.audioBitRate_;
            }

            public Builder setAudioBitRate(int value) {
                this.bitField0_ |= 16;
                this.audioBitRate_ = value;
                onChanged();
                return this;
            }

            public Builder clearAudioBitRate() {
                this.bitField0_ &= -17;
                this.audioBitRate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAudioChannelLayout() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public int getAudioChannelLayout() {
                return this.audioChannelLayout_;
            }

            public Builder setAudioChannelLayout(int value) {
                this.bitField0_ |= 32;
                this.audioChannelLayout_ = value;
                onChanged();
                return this;
            }

            public Builder clearAudioChannelLayout() {
                this.bitField0_ &= -33;
                this.audioChannelLayout_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAudioProfile() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public int getAudioProfile() {
                return this.audioProfile_;
            }

            public Builder setAudioProfile(int value) {
                this.bitField0_ |= 64;
                this.audioProfile_ = value;
                onChanged();
                return this;
            }

            public Builder clearAudioProfile() {
                this.bitField0_ &= -65;
                this.audioProfile_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Parser<packet_codeinfo> getParserForType() {
            return PARSER;
        }

        @Override
        public packet_codeinfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface packet_codeinfoOrBuilder extends MessageOrBuilder {
        int getAudioBitRate();

        int getAudioChannelLayout();

        int getAudioChannels();

        int getAudioCodeType();

        int getAudioProfile();

        int getAudioSampleRate();

        int getVideoCodeType();

        boolean hasAudioBitRate();

        boolean hasAudioChannelLayout();

        boolean hasAudioChannels();

        boolean hasAudioCodeType();

        boolean hasAudioProfile();

        boolean hasAudioSampleRate();

        boolean hasVideoCodeType();
    }

    /**
     * 设备解码后视频/音频数据封装类
     */
    public static final class packet_response extends GeneratedMessageV3 implements packet_responseOrBuilder {
        public static final int DECODE_TYPE_FIELD_NUMBER = 1;
        public static final int FRAME_BODY_FIELD_NUMBER = 9;
        public static final int FRAME_CHANNELS_FIELD_NUMBER = 6;
        public static final int FRAME_CLASS_FIELD_NUMBER = 7;
        public static final int FRAME_HEIGHT_FIELD_NUMBER = 4;
        public static final int FRAME_LENGTH_FIELD_NUMBER = 10;
        public static final int FRAME_SAMPLERATE_FIELD_NUMBER = 5;
        public static final int FRAME_TIME_FIELD_NUMBER = 8;
        public static final int FRAME_TYPE_FIELD_NUMBER = 2;
        public static final int FRAME_WIDTH_FIELD_NUMBER = 3;
        private static final packet_response DEFAULT_INSTANCE = new packet_response();
        @Deprecated
        public static final Parser<packet_response> PARSER = new AbstractParser<packet_response>() {
            @Override
            public packet_response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new packet_response(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private volatile Object decodeType_;
        private ByteString frameBody_;
        private int frameChannels_;
        private int frameClass_;
        private int frameHeight_;
        private int frameLength_;
        private int frameSamplerate_;
        private long frameTime_;
        private int frameType_;
        private int frameWidth_;
        private byte memoizedIsInitialized;

        /**
         * 获取默认实例对象
         */
        public static packet_response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Codeinfo.internal_static_packet_response_descriptor;
        }

        /**
         * 获取解析器
         */
        public static Parser<packet_response> parser() {
            return PARSER;
        }

        /**
         * 解析一段byte[]，返回一个packet_response类对象
         */
        public static packet_response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        private packet_response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private packet_response() {
            this.memoizedIsInitialized = -1;
            this.decodeType_ = "";
            this.frameType_ = 0;
            this.frameWidth_ = 0;
            this.frameHeight_ = 0;
            this.frameSamplerate_ = 0;
            this.frameChannels_ = 0;
            this.frameClass_ = 0;
            this.frameTime_ = 0;
            this.frameBody_ = ByteString.EMPTY;
            this.frameLength_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * 通过输入流input和注册表extensionRegistry构造packet_response类实例
         */
        private packet_response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                ByteString bytes = input.readBytes();
                                this.bitField0_ |= 1;
                                this.decodeType_ = bytes;
                            } else if (tag != 16) {
                                if (tag != 24) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (tag != 48) {
                                                if (tag != 56) {
                                                    if (tag != 64) {
                                                        if (tag != 74) {
                                                            if (tag != 80) {
                                                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                                                    done = true;
                                                                }
                                                            } else {
                                                                this.bitField0_ |= 512;
                                                                this.frameLength_ = input.readUInt32();
                                                            }
                                                        } else {
                                                            this.bitField0_ |= 256;
                                                            this.frameBody_ = input.readBytes();
                                                        }
                                                    } else {
                                                        this.bitField0_ |= 128;
                                                        this.frameTime_ = input.readUInt64();
                                                    }
                                                } else {
                                                    this.bitField0_ |= 64;
                                                    this.frameClass_ = input.readUInt32();
                                                }
                                            } else {
                                                this.bitField0_ |= 32;
                                                this.frameChannels_ = input.readUInt32();
                                            }
                                        } else {
                                            this.bitField0_ |= 16;
                                            this.frameSamplerate_ = input.readUInt32();
                                        }
                                    } else {
                                        this.bitField0_ |= 8;
                                        this.frameHeight_ = input.readUInt32();
                                    }
                                } else {
                                    this.bitField0_ |= 4;
                                    this.frameWidth_ = input.readUInt32();
                                }
                            } else {
                                this.bitField0_ |= 2;
                                this.frameType_ = input.readUInt32();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Codeinfo.internal_static_packet_response_fieldAccessorTable.ensureFieldAccessorsInitialized(packet_response.class, Builder.class);
        }

        public boolean hasDecodeType() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getDecodeType() {
            Object ref = this.decodeType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.decodeType_ = s;
            }
            return s;
        }

        public ByteString getDecodeTypeBytes() {
            Object ref = this.decodeType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.decodeType_ = b;
            return b;
        }

        public boolean hasFrameType() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getFrameType() {
            return this.frameType_;
        }

        public boolean hasFrameWidth() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getFrameWidth() {
            return this.frameWidth_;
        }

        public boolean hasFrameHeight() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getFrameHeight() {
            return this.frameHeight_;
        }

        public boolean hasFrameSamplerate() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getFrameSamplerate() {
            return this.frameSamplerate_;
        }

        public boolean hasFrameChannels() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getFrameChannels() {
            return this.frameChannels_;
        }

        public boolean hasFrameClass() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getFrameClass() {
            return this.frameClass_;
        }

        public boolean hasFrameTime() {
            return (this.bitField0_ & 128) == 128;
        }

        public long getFrameTime() {
            return this.frameTime_;
        }

        public boolean hasFrameBody() {
            return (this.bitField0_ & 256) == 256;
        }

        public ByteString getFrameBody() {
            return this.frameBody_;
        }

        public boolean hasFrameLength() {
            return (this.bitField0_ & 512) == 512;
        }

        public int getFrameLength() {
            return this.frameLength_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasDecodeType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFrameType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFrameClass()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFrameTime()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFrameBody()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasFrameLength()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.decodeType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt32(2, this.frameType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt32(3, this.frameWidth_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt32(4, this.frameHeight_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeUInt32(5, this.frameSamplerate_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeUInt32(6, this.frameChannels_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeUInt32(7, this.frameClass_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeUInt64(8, this.frameTime_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, this.frameBody_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeUInt32(10, this.frameLength_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.decodeType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeUInt32Size(2, this.frameType_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeUInt32Size(3, this.frameWidth_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeUInt32Size(4, this.frameHeight_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeUInt32Size(5, this.frameSamplerate_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeUInt32Size(6, this.frameChannels_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeUInt32Size(7, this.frameClass_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size2 += CodedOutputStream.computeUInt64Size(8, this.frameTime_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size2 += CodedOutputStream.computeBytesSize(9, this.frameBody_);
            }
            if ((this.bitField0_ & 512) == 512) {
                size2 += CodedOutputStream.computeUInt32Size(10, this.frameLength_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof packet_response)) {
                return super.equals(obj);
            }
            packet_response other = (packet_response) obj;
            if (hasDecodeType() != other.hasDecodeType()) {
                return false;
            }
            if ((hasDecodeType() && !getDecodeType().equals(other.getDecodeType())) || hasFrameType() != other.hasFrameType()) {
                return false;
            }
            if ((hasFrameType() && getFrameType() != other.getFrameType()) || hasFrameWidth() != other.hasFrameWidth()) {
                return false;
            }
            if ((hasFrameWidth() && getFrameWidth() != other.getFrameWidth()) || hasFrameHeight() != other.hasFrameHeight()) {
                return false;
            }
            if ((hasFrameHeight() && getFrameHeight() != other.getFrameHeight()) || hasFrameSamplerate() != other.hasFrameSamplerate()) {
                return false;
            }
            if ((hasFrameSamplerate() && getFrameSamplerate() != other.getFrameSamplerate()) || hasFrameChannels() != other.hasFrameChannels()) {
                return false;
            }
            if ((hasFrameChannels() && getFrameChannels() != other.getFrameChannels()) || hasFrameClass() != other.hasFrameClass()) {
                return false;
            }
            if ((hasFrameClass() && getFrameClass() != other.getFrameClass()) || hasFrameTime() != other.hasFrameTime()) {
                return false;
            }
            if ((hasFrameTime() && getFrameTime() != other.getFrameTime()) || hasFrameBody() != other.hasFrameBody()) {
                return false;
            }
            if ((hasFrameBody() && !getFrameBody().equals(other.getFrameBody())) || hasFrameLength() != other.hasFrameLength()) {
                return false;
            }
            if (hasFrameLength() && getFrameLength() != other.getFrameLength()) {
                return false;
            }
            if (this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = (41 * 19) + getDescriptor().hashCode();
            if (hasDecodeType()) {
                hash2 = (((hash2 * 37) + 1) * 53) + getDecodeType().hashCode();
            }
            if (hasFrameType()) {
                hash2 = (((hash2 * 37) + 2) * 53) + getFrameType();
            }
            if (hasFrameWidth()) {
                hash2 = (((hash2 * 37) + 3) * 53) + getFrameWidth();
            }
            if (hasFrameHeight()) {
                hash2 = (((hash2 * 37) + 4) * 53) + getFrameHeight();
            }
            if (hasFrameSamplerate()) {
                hash2 = (((hash2 * 37) + 5) * 53) + getFrameSamplerate();
            }
            if (hasFrameChannels()) {
                hash2 = (((hash2 * 37) + 6) * 53) + getFrameChannels();
            }
            if (hasFrameClass()) {
                hash2 = (((hash2 * 37) + 7) * 53) + getFrameClass();
            }
            if (hasFrameTime()) {
                hash2 = (((hash2 * 37) + 8) * 53) + Internal.hashLong(getFrameTime());
            }
            if (hasFrameBody()) {
                hash2 = (((hash2 * 37) + 9) * 53) + getFrameBody().hashCode();
            }
            if (hasFrameLength()) {
                hash2 = (((hash2 * 37) + 10) * 53) + getFrameLength();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static packet_response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static packet_response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static packet_response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static packet_response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static packet_response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static packet_response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static packet_response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static packet_response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static packet_response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static packet_response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static packet_response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(packet_response prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder模式构建packet_response对象
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements packet_responseOrBuilder {
            private int bitField0_;
            private int frameChannels_;
            private int frameClass_;
            private int frameHeight_;
            private int frameLength_;
            private int frameSamplerate_;
            private long frameTime_;
            private int frameType_;
            private int frameWidth_;
            private Object decodeType_ = "";
            private ByteString frameBody_ = ByteString.EMPTY;

            public static final Descriptors.Descriptor getDescriptor() {
                return Codeinfo.internal_static_packet_response_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Codeinfo.internal_static_packet_response_fieldAccessorTable.ensureFieldAccessorsInitialized(packet_response.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = packet_response.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.decodeType_ = "";
                this.bitField0_ &= -2;
                this.frameType_ = 0;
                this.bitField0_ &= -3;
                this.frameWidth_ = 0;
                this.bitField0_ &= -5;
                this.frameHeight_ = 0;
                this.bitField0_ &= -9;
                this.frameSamplerate_ = 0;
                this.bitField0_ &= -17;
                this.frameChannels_ = 0;
                this.bitField0_ &= -33;
                this.frameClass_ = 0;
                this.bitField0_ &= -65;
                this.frameTime_ = 0;
                this.bitField0_ &= -129;
                this.frameBody_ = ByteString.EMPTY;
                this.bitField0_ &= -257;
                this.frameLength_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Codeinfo.internal_static_packet_response_descriptor;
            }

            public packet_response getDefaultInstanceForType() {
                return packet_response.getDefaultInstance();
            }

            public packet_response build() {
                packet_response result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public packet_response buildPartial() {
                packet_response result = new packet_response(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.decodeType_ = this.decodeType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.frameType_ = this.frameType_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.frameWidth_ = this.frameWidth_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.frameHeight_ = this.frameHeight_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.frameSamplerate_ = this.frameSamplerate_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.frameChannels_ = this.frameChannels_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.frameClass_ = this.frameClass_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.frameTime_ = this.frameTime_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.frameBody_ = this.frameBody_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.frameLength_ = this.frameLength_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof packet_response) {
                    return mergeFrom((packet_response) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(packet_response other) {
                if (other == packet_response.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDecodeType()) {
                    this.bitField0_ |= 1;
                    this.decodeType_ = other.decodeType_;
                    onChanged();
                }
                if (other.hasFrameType()) {
                    setFrameType(other.getFrameType());
                }
                if (other.hasFrameWidth()) {
                    setFrameWidth(other.getFrameWidth());
                }
                if (other.hasFrameHeight()) {
                    setFrameHeight(other.getFrameHeight());
                }
                if (other.hasFrameSamplerate()) {
                    setFrameSamplerate(other.getFrameSamplerate());
                }
                if (other.hasFrameChannels()) {
                    setFrameChannels(other.getFrameChannels());
                }
                if (other.hasFrameClass()) {
                    setFrameClass(other.getFrameClass());
                }
                if (other.hasFrameTime()) {
                    setFrameTime(other.getFrameTime());
                }
                if (other.hasFrameBody()) {
                    setFrameBody(other.getFrameBody());
                }
                if (other.hasFrameLength()) {
                    setFrameLength(other.getFrameLength());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasDecodeType()) {
                    return false;
                }
                if (!hasFrameType()) {
                    return false;
                }
                if (!hasFrameClass()) {
                    return false;
                }
                if (!hasFrameTime()) {
                    return false;
                }
                if (!hasFrameBody()) {
                    return false;
                }
                if (!hasFrameLength()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                packet_response unfinishedMessage = null;
                packet_response parsedMessage;
                try {
                    try {
                        parsedMessage = packet_response.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (packet_response) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // keep whatever was read before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasDecodeType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getDecodeType() {
                Object ref = this.decodeType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.decodeType_ = s;
                }
                return s;
            }

            @Override
            public ByteString getDecodeTypeBytes() {
                Object ref = this.decodeType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.decodeType_ = b;
                return b;
            }

            public Builder setDecodeType(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.decodeType_ = value;
                onChanged();
                return this;
            }

            public Builder clearDecodeType() {
                this.bitField0_ &= -2;
                this.decodeType_ = packet_response.getDefaultInstance().getDecodeType();
                onChanged();
                return this;
            }

            public Builder setDecodeTypeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.decodeType_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameType() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getFrameType() {
                return this.frameType_;
            }

            public Builder setFrameType(int value) {
                this.bitField0_ |= 2;
                this.frameType_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameType() {
                this.bitField0_ &= -3;
                this.frameType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameWidth() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getFrameWidth() {
                return this.frameWidth_;
            }

            public Builder setFrameWidth(int value) {
                this.bitField0_ |= 4;
                this.frameWidth_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameWidth() {
                this.bitField0_ &= -5;
                this.frameWidth_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameHeight() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public int getFrameHeight() {
                return this.frameHeight_;
            }

            public Builder setFrameHeight(int value) {
                this.bitField0_ |= 8;
                this.frameHeight_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameHeight() {
                this.bitField0_ &= -9;
                this.frameHeight_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameSamplerate() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public int getFrameSamplerate() {
                return this.frameSamplerate_;
            }

            public Builder setFrameSamplerate(int value) {
                this.bitField0_ |= 16;
                this.frameSamplerate_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameSamplerate() {
                this.bitField0_ &= -17;
                this.frameSamplerate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameChannels() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public int getFrameChannels() {
                return this.frameChannels_;
            }

            public Builder setFrameChannels(int value) {
                this.bitField0_ |= 32;
                this.frameChannels_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameChannels() {
                this.bitField0_ &= -33;
                this.frameChannels_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameClass() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public int getFrameClass() {
                return this.frameClass_;
            }

            public Builder setFrameClass(int value) {
                this.bitField0_ |= 64;
                this.frameClass_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameClass() {
                this.bitField0_ &= -65;
                this.frameClass_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameTime() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override
            public long getFrameTime() {
                return this.frameTime_;
            }

            public Builder setFrameTime(long value) {
                this.bitField0_ |= 128;
                this.frameTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameTime() {
                this.bitField0_ &= -129;
                this.frameTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameBody() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override
            public ByteString getFrameBody() {
                return this.frameBody_;
            }

            public Builder setFrameBody(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 256;
                this.frameBody_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameBody() {
                this.bitField0_ &= -257;
                this.frameBody_ = packet_response.getDefaultInstance().getFrameBody();
                onChanged();
                return this;
            }

            @Override
            public boolean hasFrameLength() {
                return (this.bitField0_ & 512) == 512;
            }

            @Override
            public int getFrameLength() {
                return this.frameLength_;
            }

            public Builder setFrameLength(int value) {
                this.bitField0_ |= 512;
                this.frameLength_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrameLength() {
                this.bitField0_ &= -513;
                this.frameLength_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Parser<packet_response> getParserForType() {
            return PARSER;
        }

        @Override
        public packet_response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * 设备解码后数据接口类
     */
    public interface packet_responseOrBuilder extends MessageOrBuilder {
        String getDecodeType();

        ByteString getDecodeTypeBytes();

        ByteString getFrameBody();

        int getFrameChannels();

        int getFrameClass();

        int getFrameHeight();

        int getFrameLength();

        int getFrameSamplerate();

        long getFrameTime();

        int getFrameType();

        int getFrameWidth();

        boolean hasDecodeType();

        boolean hasFrameBody();

        boolean hasFrameChannels();

        boolean hasFrameClass();

        boolean hasFrameHeight();

        boolean hasFrameLength();

        boolean hasFrameSamplerate();

        boolean hasFrameTime();

        boolean hasFrameType();

        boolean hasFrameWidth();
    }

    static {
        String[] descriptorData = {"\n\u000ecodeinfo.proto\"\u00c3\u0001\n\u000fpacket_codeinfo\u0012\u0017\n\u000fvideo_code_type\u0018\u0001 \u0002(\r\u0012\u0017\n\u000faudio_code_type\u0018\u0002 \u0002(\r\u0012\u0016\n\u000eaudio_channels\u0018\u0003 \u0002(\r\u0012\u0019\n\u0011audio_sample_rate\u0018\u0004 \u0002(\r\u0012\u0016\n\u000eaudio_bit_rate\u0018\u0005 \u0002(\r\u0012\u001c\n\u0014audio_channel_layout\u0018\u0006 \u0002(\r\u0012\u0015\n\raudio_profile\u0018\u0007 \u0002(\r\"\u00ea\u0001\n\u000fpacket_response\u0012\u0013\n\u000bdecode_type\u0018\u0001 \u0002(\t\u0012\u0012\n\nframe_type\u0018\u0002 \u0002(\r\u0012\u0013\n\u000bframe_width\u0018\u0003 \u0001(\r\u0012\u0014\n\fframe_height\u0018\u0004 \u0001(\r\u0012\u0018\n\u0010frame_samplerate\u0018\u0005 \u0001(\r\u0012\u0016\n\u000eframe_channels\u0018\u0006 \u0001(\r\u0012\u0013\n\u000bframe_class\u0018\u0007 \u0002(\r\u0012\u0012\n\nframe_time\u0018\b \u0002(\u0004\u0012\u0012\n\nframe_body\u0018\t \u0002(\f\u0012\u0014\n\fframe_length\u0018\n \u0002(\r*Q\n\fnetcmd_id_en\u0012\u0015\n\u0010REGISTER_REQUEST\u0010\u00b9\u0017\u0012\u0014\n\u000fPACKET_CODEINFO\u0010\u00ba\u0017\u0012\u0014\n\u000fPACKET_RESPONSE\u0010\u00bb\u0017"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Codeinfo.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_packet_codeinfo_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_packet_codeinfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_packet_codeinfo_descriptor, new String[]{"VideoCodeType", "AudioCodeType", "AudioChannels", "AudioSampleRate", "AudioBitRate", "AudioChannelLayout", "AudioProfile"});
        internal_static_packet_response_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_packet_response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_packet_response_descriptor, new String[]{"DecodeType", "FrameType", "FrameWidth", "FrameHeight", "FrameSamplerate", "FrameChannels", "FrameClass", "FrameTime", "FrameBody", "FrameLength"});
    }

    private Codeinfo() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
