/*
 * Implements Serializer by converting between objects and JSON bytes, with a freshly configured
 * mapper on every call. deserialize configures the mapper, picks the input's character encoding
 * from its leading bytes, builds either a byte-level parser or a reader-based one, then reads one
 * root value of the requested class and closes the parser. serialize writes the object through a
 * generator into a pooled buffer and returns the bytes. Both methods pass every throwable through
 * sneakyThrow, so checked exceptions reach callers undeclared.
 */
package com.zenlenix.api;

import Qf.A_2;
import Qf.z_2;

import Rf.c_2;
import Rf.d_2;
import Rf.k_2;
import Rf.l;

import Tf.j_2;

import Wf.g_2;
import Wf.i_2;

import Xf.a_2;
import Xf.b_2;

import ag.e_2;
import ag.f_2;
import ag.h_2;
import ag.u_2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;

import eg.C_2;

import support.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Map;
import java.util.Set;

public class SmartySerializer implements Serializer {

    @Override
    public <T> T deserialize(byte[] bArr, Class<T> cls) {
        try {
            // A new mapper is built per call, so the settings below never carry over between
            // calls.
            u_2 objectMapper = new u_2();
            // Installs an A_2 built from z_2.NON_NULL in its first two slots into the mapper's c.b
            // setting; serialize applies the same setting.
            objectMapper.c.b = new A_2(z_2.NON_NULL, z_2.NON_NULL, null, null);
            f_2 unknownProperties = f_2.FAIL_ON_UNKNOWN_PROPERTIES;
            e_2 config = objectMapper.g;
            int features = config.m_2;
            // Clears the FAIL_ON_UNKNOWN_PROPERTIES bit: with features 0b1010 and a mask of 0b0010
            // the result is 0b1000.
            int newFeatures = ~unknownProperties.b & features;
            // A new config is built only when the bit was actually set; otherwise the existing one
            // is kept.
            if (newFeatures != features) {
                config = new e_2(config, config.a, newFeatures);
            }
            objectMapper.g = config;
            // A null array is rejected here, after the mapper is configured but before any parser
            // state exists.
            if (bArr == null) {
                throw new IllegalArgumentException(CommonUtils.concat("argument \"", "src", "\" is null"));
            }
            d_2 jsonFactory = objectMapper.a;
            c_2 constraints = jsonFactory.i;
            // The I/O context wraps the whole array; its c field later holds the encoding id that
            // the reader path reads back.
            Tf.d_2 ioContext = jsonFactory.c(new Tf.c_2(true, bArr, constraints), true);
            int length = bArr.length;
            int parserFeatures = jsonFactory.d;
            l codec = jsonFactory.g;
            b_2 byteSymbols = jsonFactory.b;
            Xf.e_2 charSymbols = jsonFactory.a;
            int factoryFeatures = jsonFactory.c;
            // Encoding ids: 1 = UTF-8, 2 = UTF-16BE, 3 = UTF-16LE, 4 = UTF-32BE, 5 = UTF-32LE
            int encoding;
            int inputPtr;
            // With factory feature 5 off, no detection runs and the input is read as UTF-8 from
            // offset 0.
            if (CommonUtils.isFeatureEnabled(5, factoryFeatures)) {
                // Detect the encoding from a byte order mark or the zero-byte pattern of the first bytes
                detect: {
                    boolean bigEndian;
                    int bytesPerUnit;
                    if (length >= 4) {
                        // The first four bytes are packed into one int, big-endian, with byte 0
                        // keeping its sign.
                        int quad = bArr[0] << 24
                                | (bArr[1] & 0xff) << 16
                                | (bArr[2] & 0xff) << 8
                                | bArr[3] & 0xff;
                        // This default skip of two bytes survives only when the top 16 bits alone
                        // match a mark, so a two-byte mark is not parsed as content; every other
                        // branch resets it.
                        inputPtr = 2;
                        if (quad == -16842752) {
                            Di.b_2.b("3412");
                            throw null;
                        }
                        if (quad == -131072) {
                            inputPtr = 4;
                            bigEndian = false;
                            bytesPerUnit = 4;
                        } else if (quad == 65279) {
                            inputPtr = 4;
                            bytesPerUnit = 4;
                            bigEndian = true;
                        } else if (quad == 65534) {
                            Di.b_2.b("2143");
                            throw null;
                        } else {
                            int high = quad >>> 16;
                            if (high == 65279) {
                                bigEndian = true;
                                bytesPerUnit = 2;
                            } else if (high == 65534) {
                                bigEndian = false;
                                bytesPerUnit = 2;
                            } else if (quad >>> 8 == 15711167) {
                                inputPtr = 3;
                                bytesPerUnit = 1;
                                bigEndian = true;
                            } else if (quad >> 8 == 0) {
                                bigEndian = true;
                                inputPtr = 0;
                                bytesPerUnit = 4;
                            } else if ((0xffffff & quad) == 0) {
                                bigEndian = false;
                                inputPtr = 0;
                                bytesPerUnit = 4;
                            } else if ((~0xff0000 & quad) == 0) {
                                Di.b_2.b("3412");
                                throw null;
                            } else if ((~0xff00 & quad) == 0) {
                                Di.b_2.b("2143");
                                throw null;
                            } else if ((high & 0xff00) == 0) {
                                bigEndian = true;
                                inputPtr = 0;
                                bytesPerUnit = 2;
                            } else if ((high & 0xff) != 0) {
                                inputPtr = 0;
                                encoding = 1;
                                break detect;
                            } else {
                                bigEndian = false;
                                inputPtr = 0;
                                bytesPerUnit = 2;
                            }
                        }
                    } else {
                        // Fewer than two bytes cannot show a pattern, so empty or one-byte input
                        // is treated as UTF-8.
                        if (length < 2) {
                            inputPtr = 0;
                            encoding = 1;
                            break detect;
                        }
                        // Two or three bytes get the same first-two-byte test; "{}" gives 0x7B7D,
                        // both bytes nonzero, so UTF-8.
                        int pair = (bArr[0] & 0xff) << 8 | bArr[1] & 0xff;
                        if ((pair & 0xff00) == 0) {
                            bigEndian = true;
                            inputPtr = 0;
                            bytesPerUnit = 2;
                        } else if ((pair & 0xff) != 0) {
                            inputPtr = 0;
                            encoding = 1;
                            break detect;
                        } else {
                            bigEndian = false;
                            inputPtr = 0;
                            bytesPerUnit = 2;
                        }
                    }
                    // Turns unit size and byte order into the ids listed above; branches that set
                    // encoding directly jump past this with break detect.
                    if (bytesPerUnit == 1) {
                        encoding = 1;
                    } else if (bytesPerUnit == 2) {
                        encoding = bigEndian ? 2 : 3;
                    } else if (bytesPerUnit == 4) {
                        encoding = bigEndian ? 4 : 5;
                    } else {
                        int ignored = Zf.u_2.a;
                        throw new RuntimeException("Internal error: this code path should never get executed");
                    }
                }
                ioContext.c = encoding;
            } else {
                inputPtr = 0;
                encoding = 1;
            }
            Wf.b_2 parserBase;
            // UTF-8 input with factory feature 2 on is parsed straight from the bytes by i_2 over
            // a child of the byte symbol table; every other case decodes to characters first.
            if (encoding == 1 && CommonUtils.isFeatureEnabled(2, factoryFeatures)) {
                int seed = byteSymbols.c;
                a_2 tableInfo = (a_2) byteSymbols.b.get();
                boolean intern = CommonUtils.isFeatureEnabled(1, factoryFeatures);
                boolean failOnOverflow = CommonUtils.isFeatureEnabled(3, factoryFeatures);
                b_2 childSymbols = new b_2(byteSymbols, seed, tableInfo, intern, failOnOverflow);
                parserBase = new i_2(ioContext, parserFeatures, codec, childSymbols, bArr, inputPtr, length, inputPtr, false);
            } else {
                int encodingId = ioContext.c;
                int bits;
                // The unit width chooses how the reader is built: 8 and 16 bits go through a Java
                // charset, 32 bits through j_2.
                if (encodingId == 1) {
                    bits = 8;
                } else if (encodingId == 2 || encodingId == 3) {
                    bits = 16;
                } else if (encodingId == 4 || encodingId == 5) {
                    bits = 32;
                } else {
                    throw null;
                }
                String charsetName;
                if (encodingId == 1) {
                    charsetName = "UTF-8";
                } else if (encodingId == 2) {
                    charsetName = "UTF-16BE";
                } else if (encodingId == 3) {
                    charsetName = "UTF-16LE";
                } else if (encodingId == 4) {
                    charsetName = "UTF-32BE";
                } else if (encodingId == 5) {
                    charsetName = "UTF-32LE";
                } else {
                    throw null;
                }
                Reader reader;
                if (bits != 8 && bits != 16) {
                    if (bits != 32) {
                        int ignored = Zf.u_2.a;
                        throw new RuntimeException("Internal error: this code path should never get executed");
                    }
                    int currentEncoding = ioContext.c;
                    boolean isBigEndian;
                    // Only ids 4 and 5 reach this point, so id 4 means big-endian and id 5
                    // little-endian.
                    if (currentEncoding == 2 || currentEncoding == 4) {
                        isBigEndian = true;
                    } else if (currentEncoding == 1 || currentEncoding == 3 || currentEncoding == 5) {
                        isBigEndian = false;
                    } else {
                        throw null;
                    }
                    reader = new j_2(ioContext, bArr, inputPtr, length, isBigEndian);
                } else {
                    int available = length - inputPtr;
                    // Up to 8192 bytes after the mark are decoded into one String at once; larger
                    // input is decoded as it is read, through a stream reader.
                    if (available <= 8192) {
                        reader = new StringReader(new String(bArr, inputPtr, available, charsetName));
                    } else {
                        ByteArrayInputStream stream = new ByteArrayInputStream(bArr, inputPtr, length);
                        reader = new InputStreamReader(stream, charsetName);
                    }
                }
                c_2 symbolConstraints = charSymbols.c;
                int symbolSeed = charSymbols.e;
                int symbolFlags = charSymbols.d;
                Xf.d_2 tableState = (Xf.d_2) charSymbols.b.get();
                Xf.e_2 childCharSymbols = new Xf.e_2(charSymbols, symbolConstraints, symbolSeed, symbolFlags, tableState);
                parserBase = new g_2(ioContext, parserFeatures, reader, codec, childCharSymbols);
            }
            h_2 valueType = objectMapper.b.l(cls);
            Object ret;
            try {
                e_2 deserializationConfig = objectMapper.g;
                dg.j_2 contextTemplate = objectMapper.h;
                contextTemplate.getClass();
                dg.j_2 deserializationContext = new dg.j_2(contextTemplate, deserializationConfig, parserBase);
                objectMapper.g.getClass();
                // Uses the parser's current token, or advances to the first one; input that yields
                // no token fails with MismatchedInputException.
                k_2 err = parserBase.c;
                if (err == null) {
                    err = parserBase.W0();
                    if (err == null) {
                        throw new MismatchedInputException(parserBase, "No content to map due to end-of-input", null);
                    }
                }
                // A top-level JSON null becomes the target deserializer's null value instead of
                // being parsed further.
                if (err == k_2.VALUE_NULL) {
                    ret = objectMapper.b(deserializationContext, valueType).b(deserializationContext);
                } else if (err == k_2.END_ARRAY || err == k_2.END_OBJECT) {
                    ret = null;
                } else {
                    ret = deserializationContext.R(parserBase, valueType, objectMapper.b(deserializationContext, valueType));
                    if (deserializationContext.m != null && deserializationContext.N(f_2.FAIL_ON_UNRESOLVED_OBJECT_IDS)) {
                        Set<?> entries = deserializationContext.m.entrySet();
                        for (Object entry : entries) {
                            C_2 objectId = (C_2) ((Map.Entry<?, ?>) entry).getValue();
                            objectId.getClass();
                        }
                    }
                }
                // When FAIL_ON_TRAILING_TOKENS is on, u_2.d checks for content after the root
                // value.
                if (deserializationConfig.q(f_2.FAIL_ON_TRAILING_TOKENS)) {
                    u_2.d(parserBase, deserializationContext, valueType);
                }
            } catch (Throwable throwable) {
                // On failure the parser is closed first; an error from close is attached as
                // suppressed, so the original cause is what gets rethrown.
                try {
                    parserBase.close();
                } catch (Throwable suppressed) {
                    throwable.addSuppressed(suppressed);
                }
                throw throwable;
            }
            parserBase.close();
            return (T) ret;
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, including checked Jackson and I/O
            // exceptions that the interface does not declare.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public byte[] serialize(Object body) {
        try {
            // Each call builds its own mapper, with the same inclusion setting as deserialize.
            u_2 jsonMapper = new u_2();
            jsonMapper.c.b = new A_2(z_2.NON_NULL, z_2.NON_NULL, null, null);
            // The buffer comes from the factory; the finally block below releases it on every
            // path, failures included.
            Zf.b_2 outputBuffer = jsonMapper.a.d();
            byte[] ret;
            try {
                try {
                    Zf.c_2 jg = new Zf.c_2(outputBuffer);
                    jsonMapper.e(jsonMapper.f(jg), body);
                    // The result bytes are taken before the generator's buffer is handed back to
                    // the recycler below.
                    ret = jg.B();
                    jg.y();
                    Zf.b_2 recycler = jg.a;
                    // The buffer goes back to recycler slot 2 and the field is nulled, so it
                    // cannot be returned twice.
                    if (recycler != null) {
                        byte[] buffer = jg.d;
                        if (buffer != null) {
                            recycler.c(2, buffer);
                            jg.d = null;
                        }
                    }
                } catch (JsonProcessingException e) {
                    throw e;
                } catch (IOException e) {
                    throw JsonMappingException.g(e);
                }
            } finally {
                outputBuffer.e();
            }
            return ret;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the same object is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
