/*
 * Chooses value writers for serialization. A static block builds two lookup tables keyed by class
 * name: serializersByName holds ready writer instances for strings, numbers, booleans, dates and
 * similar types, and serializerClassesByName holds writer classes. createSerializer picks a key
 * writer in a fixed order: a writer named by an annotation, then a built-in writer for common
 * types, then a writer wrapped around an as-key or value accessor, then an enum writer, and
 * finally a general fallback. findDeserializerFromAnnotation builds a writer for a type's value
 * accessor from findAnnotatedSerializer and findBeanProperties. findBeanProperties builds a type
 * writer from an annotation-declared type resolver and the collected subtypes.
 */
package app.serialization.factory;

import util.TextFieldState;

import util.CardConfirmationState;

import binding.AnnotationInspector;
import binding.CardOrderEventState;
import binding.ConfigFeature;
import binding.SelfSerializing;
import binding.TypeDescriptor;
import binding.ValueWriter;
import binding.WriterContext;

import serial.annotation.TypingMode;

import config.CardActionState;
import config.MapperSettings;

import converters.BaseConverter;

import introspect.AnnotatedItem;
import introspect.ClassInfo;
import introspect.DisconnectAccountState;
import introspect.EnumNamingFactory;
import introspect.MemberInfo;
import introspect.PropertyCollector;

import keys.EnumKeyWriter;

import resolvers.BeanPropertySelector;
import resolvers.ResolverBuilder;
import resolvers.SubtypeCollector;

import subtypes.NamedSubtype;
import subtypes.TypeWriter;

import text.ArrayBasedCharSequence;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import serializers.BooleanValueWriter;
import serializers.CalendarValueWriter;
import serializers.ClassValueWriter;
import serializers.DateValueWriter;
import serializers.EventCState;
import serializers.EventDState;
import serializers.DetailsComposables;
import serializers.ActionState2;
import serializers.AtmScreenState;
import serializers.ConfettiEventState2;
import serializers.ContributionFrequencyMapping;
import serializers.DetailsViewModel;
import serializers.DetailsState;
import serializers.MemberValueWriter;
import serializers.RunTransferContinuation;
import serializers.ErrorAction;
import serializers.EbtCashLandingAction;
import serializers.ConfirmedTotal;
import serializers.LazyStringValue;
import serializers.ConfirmationState;
import serializers.StringValueWriter;

import helpers.AccountTypeState;
import helpers.ClassHelper;
import helpers.ValueConverter;

import app.ui3.RangeKt;

/**
 * Extends RangeKt and passes 0 to its constructor; every instance method reads its settings from
 * the WriterContext or config argument rather than from fields.
 */
public abstract class BasicTypeSerializerFactory extends RangeKt implements Serializable {
    /**
     * Maps a class name to a ready ValueWriter instance. The map is filled entirely in the static
     * block below.
     */
    public static final HashMap serializersByName;
    /**
     * Maps a class name to a writer class rather than an instance.
     */
    public static final HashMap serializerClassesByName;

    static {
        // map becomes serializerClassesByName and map2 becomes serializersByName.
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        // String has its own writer. StringBuffer, StringBuilder and both forms of Character share
        // the single SHARED instance.
        map2.put(String.class.getName(), new StringValueWriter(2));
        ConfirmedTotal confirmedTotal = ConfirmedTotal.SHARED;
        map2.put(StringBuffer.class.getName(), confirmedTotal);
        map2.put(StringBuilder.class.getName(), confirmedTotal);
        map2.put(Character.class.getName(), confirmedTotal);
        // Primitive and wrapper types register under different names, for example "char" versus
        // "java.lang.Character" and "int" versus "java.lang.Integer", so lookups succeed for
        // either form.
        map2.put(Character.TYPE.getName(), confirmedTotal);
        map2.put(Integer.class.getName(), new ConfirmationState(Integer.class, 4));
        map2.put(Integer.TYPE.getName(), new ConfirmationState(Integer.TYPE, 4));
        map2.put(Long.class.getName(), new ConfirmationState(Long.class, 5));
        map2.put(Long.TYPE.getName(), new ConfirmationState(Long.TYPE, 5));
        // Byte, Short and Float use shared constants, while Integer, Long and Double get separate
        // instances built with their own class and an integer code.
        map2.put(Byte.class.getName(), ConfirmationState.BYTE_INSTANCE);
        map2.put(Byte.TYPE.getName(), ConfirmationState.BYTE_INSTANCE);
        map2.put(Short.class.getName(), ConfirmationState.SHORT_INSTANCE);
        map2.put(Short.TYPE.getName(), ConfirmationState.SHORT_INSTANCE);
        map2.put(Double.class.getName(), new ConfirmationState(Double.class, 3));
        map2.put(Double.TYPE.getName(), new ConfirmationState(Double.TYPE, 3));
        map2.put(Float.class.getName(), ConfirmationState.FLOAT_INSTANCE);
        map2.put(Float.TYPE.getName(), ConfirmationState.FLOAT_INSTANCE);
        // The primitive boolean writer is built with true and the Boolean wrapper with false, so
        // the two entries are not interchangeable.
        map2.put(Boolean.TYPE.getName(), new BooleanValueWriter(true, 1));
        map2.put(Boolean.class.getName(), new BooleanValueWriter(false, 1));
        map2.put(BigInteger.class.getName(), new LazyStringValue(BigInteger.class));
        map2.put(BigDecimal.class.getName(), new LazyStringValue(BigDecimal.class));
        map2.put(Calendar.class.getName(), CalendarValueWriter.INSTANCE);
        map2.put(Date.class.getName(), DateValueWriter.INSTANCE);
        // Staging map keyed by Class whose values mix writer instances and writer classes. The
        // loop below sorts each entry into the matching final map.
        HashMap map3 = new HashMap();
        map3.put(URL.class, new ConfirmedTotal(URL.class, 0));
        map3.put(URI.class, new ConfirmedTotal(URI.class, 0));
        map3.put(Currency.class, new ConfirmedTotal(Currency.class, 0));
        map3.put(UUID.class, new RunTransferContinuation(null));
        map3.put(Pattern.class, new ConfirmedTotal(Pattern.class, 0));
        map3.put(Locale.class, new ConfirmedTotal(Locale.class, 0));
        map3.put(AtomicBoolean.class, EventDState.class);
        map3.put(AtomicInteger.class, DetailsComposables.class);
        map3.put(AtomicLong.class, ActionState2.class);
        map3.put(File.class, ErrorAction.class);
        map3.put(Class.class, ClassValueWriter.class);
        // One instance serves both Void.class and the primitive void, registered under
        // "java.lang.Void" and "void".
        EbtCashLandingAction valsaVexLandingAction = EbtCashLandingAction.FOR_VOID;
        map3.put(Void.class, valsaVexLandingAction);
        map3.put(Void.TYPE, valsaVexLandingAction);
        // Ready instances go to the instance map, classes to the class map.
        for (Map.Entry entry : (Set<Map.Entry>) map3.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ValueWriter) {
                map2.put(((Class) entry.getKey()).getName(), (ValueWriter) value);
            } else {
                map.put(((Class) entry.getKey()).getName(), (Class) value);
            }
        }
        // Added after the loop and straight into the class map, bypassing the instance-or-class
        // test.
        map.put(AccountTypeState.class.getName(), DetailsState.class);
        serializersByName = map2;
        serializerClassesByName = map;
    }

    /**
     * Starts from the configured default inclusion. When an annotation inspector is present, it
     * applies that inspector's inclusion for the described class on top through withOverrides;
     * with no inspector, the default is returned unchanged.
     */
    public static TextFieldState resolveTypeIdResolver(WriterContext context, DisconnectAccountState description, TypeDescriptor contentType, Class<?> configType) {
        TextFieldState textFieldState;
        MapperSettings settings = context.config;
        TextFieldState defaultState = (TextFieldState) settings.defaults.inclusion;
        AnnotationInspector inspector = description.annotationInspector;
        if (inspector != null) {
            textFieldState = defaultState.withOverrides(inspector.findInclusion(description.classInfo));
        } else {
            textFieldState = defaultState;
        }
        settings.overrideFor(configType);
        settings.overrideFor(contentType.rawClass);
        return textFieldState;
    }

    /**
     * Returns null when the annotated element names no serializer, and the converter is not looked
     * up in that case. When a converter is also declared, the result wraps the converter, its
     * output type and the serializer; otherwise the serializer instance is returned directly.
     */
    public static ValueWriter findAnnotatedSerializer(WriterContext context, AnnotatedItem annotated) {
        CardActionState config = context.config;
        Object serializerDef = config.annotationInspector().findSerializer(annotated);
        if (serializerDef == null) {
            return null;
        }
        ValueWriter serializer = context.serializerInstance(annotated, serializerDef);
        Object converterDef = config.annotationInspector().findConverter(annotated);
        ValueConverter converter = converterDef != null ? context.converterInstance(converterDef) : null;
        if (converter == null) {
            return serializer;
        }
        context.typeFactory();
        return new EventCState(converter, ((BaseConverter) converter).outputType, serializer);
    }

    /**
     * An explicit typing annotation decides the result: ordinal 0 gives false and ordinal 1 gives
     * true. No annotation, or any other ordinal, falls back to the USE_STATIC_TYPING feature flag.
     */
    public static boolean usesStaticTyping(CardOrderEventState cardOrderEventState, DisconnectAccountState description) {
        TypingMode typing = cardOrderEventState.annotationInspector().findTyping(description.classInfo);
        if (typing != null) {
            int ordinal = typing.ordinal();
            if (ordinal == 0) {
                return false;
            }
            if (ordinal == 1) {
                return true;
            }
        }
        return cardOrderEventState.isEnabled(ConfigFeature.USE_STATIC_TYPING);
    }

    @Override
    public final ValueWriter createSerializer(WriterContext context, TypeDescriptor keyType) {
        ValueWriter valueWriter;
        DetailsViewModel contributionFrequencyMapping;
        CardOrderEventState cardOrderEventState = context.config;
        // Introspection of the key type supplies the class info for the annotation lookups and the
        // property collector used further down.
        DisconnectAccountState description = cardOrderEventState.introspect(keyType);
        Class<?> cls = keyType.rawClass;
        Object keySerializerDef = cardOrderEventState.annotationInspector().findKeySerializer(description.classInfo);
        ValueWriter annotatedWriter = keySerializerDef != null ? context.serializerInstance(description.classInfo, keySerializerDef) : null;
        // An annotation-declared key serializer wins over every built-in choice below.
        if (annotatedWriter != null) {
            return annotatedWriter;
        }
        // A missing raw class and plain Object share one writer type, and a fresh instance is
        // created per call.
        if (cls == null || cls == Object.class) {
            contributionFrequencyMapping = new ConfettiEventState2();
        } else {
            if (cls == String.class) {
                contributionFrequencyMapping = ContributionFrequencyMapping.INSTANCE;
            } else {
                Class<?> boxed = cls;
                // Primitives are boxed first so that int and Integer take the same branch. For
                // example, a key of type int becomes Integer and gets AtmScreenState(Integer, 5),
                // while short becomes Short, matches the Number test and gets code 8.
                if (cls.isPrimitive()) {
                    boxed = ClassHelper.wrapperType(cls);
                }
                if (boxed == Integer.class) {
                    contributionFrequencyMapping = new AtmScreenState(boxed, 5);
                } else {
                    if (boxed == Long.class) {
                        contributionFrequencyMapping = new AtmScreenState(boxed, 6);
                    } else {
                        // Integer and Long are tested before this general Number test, so they
                        // keep their own codes 5 and 6 instead of 8.
                        if (boxed.isPrimitive() || Number.class.isAssignableFrom(boxed)) {
                            contributionFrequencyMapping = new AtmScreenState(boxed, 8);
                        } else {
                            if (boxed == Class.class) {
                                contributionFrequencyMapping = new AtmScreenState(boxed, 3);
                            } else {
                                if (Date.class.isAssignableFrom(boxed)) {
                                    contributionFrequencyMapping = new AtmScreenState(boxed, 1);
                                } else {
                                    if (Calendar.class.isAssignableFrom(boxed)) {
                                        contributionFrequencyMapping = new AtmScreenState(boxed, 2);
                                    } else {
                                        if (boxed == UUID.class) {
                                            contributionFrequencyMapping = new AtmScreenState(boxed, 8);
                                        } else {
                                            if (boxed == byte[].class) {
                                                contributionFrequencyMapping = new AtmScreenState(boxed, 7);
                                            } else {
                                                // null means no built-in writer fits, and the search
                                                // continues with accessors and enums.
                                                contributionFrequencyMapping = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (contributionFrequencyMapping != null) {
            return contributionFrequencyMapping;
        }
        PropertyCollector collector = description.propertyCollector;
        MemberInfo keyAccessor = null;
        if (collector != null) {
            // The collector gathers its members lazily, once, the first time this path needs them.
            if (!collector.collected) {
                collector.collectAll();
            }
            LinkedList linkedList = collector.asKeyMembers;
            if (linkedList != null) {
                // Several as-key members are accepted only when all are equivalent, and then the
                // first is used. Otherwise the problem is reported with the first two members and
                // the method does not return.
                if (linkedList.size() > 1 && !PropertyCollector.allEquivalent(collector.asKeyMembers)) {
                    collector.reportProblem("Multiple 'as-key' properties defined (%s vs %s)", collector.asKeyMembers.get(0), collector.asKeyMembers.get(1));
                    throw null;
                }
                keyAccessor = (MemberInfo) collector.asKeyMembers.get(0);
            }
        }
        if (keyAccessor == null) {
            // Without an as-key member, the type's value accessor, if any, becomes the key source.
            keyAccessor = description.findValueAccessor();
        }
        if (keyAccessor != null) {
            TypeDescriptor accessorType = keyAccessor.type();
            // Recurses on the accessor's own type, so a key whose accessor returns a String ends
            // up with the String key writer wrapped inside a MemberValueWriter.
            ValueWriter delegate = createSerializer(context, accessorType);
            // Access checks on the accessor are overridden only when CAN_OVERRIDE_ACCESS_MODIFIERS
            // is on; OVERRIDE_PUBLIC_ACCESS_MODIFIERS decides whether public members are included.
            if (cardOrderEventState.isEnabled(ConfigFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
                ClassHelper.makeAccessible(keyAccessor.member(), cardOrderEventState.isEnabled(ConfigFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            }
            CardConfirmationState ignorals = cardOrderEventState.annotationInspector().findIgnorals(keyAccessor);
            // When allowGetters is set, no names are ignored. Otherwise the declared ignored names
            // are applied, and the delegate is rebuilt only if that set is non-empty.
            Set ignored = ignorals.allowGetters ? Collections.EMPTY_SET : ignorals.ignored;
            if (!ignored.isEmpty()) {
                valueWriter = delegate.withIgnored(ignored);
            } else {
                valueWriter = delegate;
            }
            return new MemberValueWriter(keyAccessor, null, valueWriter, ignored);
        }
        if (cls != null) {
            // Enum itself is treated like Object and gets the generic writer; only concrete enum
            // classes reach the enum branch.
            if (cls == Enum.class) {
                return new ConfettiEventState2();
            }
            Annotation[] annotations = ClassHelper.NO_ANNOTATIONS;
            if (Enum.class.isAssignableFrom(cls)) {
                // The enum's values come from its class info under the current config. The key
                // writer is built from these values and the enum class.
                ArrayBasedCharSequence enumValues = ArrayBasedCharSequence.fromClass(cardOrderEventState, description.classInfo);
                EnumNamingFactory.createInstance(cardOrderEventState.annotationInspector().findEnumNaming(description.classInfo), cardOrderEventState.isEnabled(ConfigFeature.CAN_OVERRIDE_ACCESS_MODIFIERS));
                return new EnumKeyWriter(cls, enumValues);
            }
        }
        // Fallback for any remaining class, using the same code 8 that numbers and UUID use above.
        return new AtmScreenState(cls, 8);
    }

    @Override
    public final BeanPropertySelector findBeanProperties(CardOrderEventState cardOrderEventState, TypeDescriptor baseType) {
        ClassInfo classInfo = cardOrderEventState.introspectClass(baseType.rawClass).classInfo;
        ResolverBuilder resolverBuilder = cardOrderEventState.annotationInspector().findTypeResolver(baseType, cardOrderEventState, classInfo);
        ArrayList subtypes;
        // With no type resolver declared for the base type, subtypes are never collected and the
        // method returns null.
        if (resolverBuilder == null) {
            subtypes = null;
            resolverBuilder = null;
        } else {
            AnnotationInspector inspector = cardOrderEventState.annotationInspector();
            HashMap collected = new HashMap<>();
            // Collection starts from the base type's raw class with no name; the resulting
            // subtypes are listed in the HashMap's unspecified iteration order.
            SubtypeCollector.collect(classInfo, new NamedSubtype(classInfo.rawType, null), cardOrderEventState, inspector, collected);
            subtypes = new ArrayList<>(collected.values());
        }
        if (resolverBuilder == null) {
            return null;
        }
        return resolverBuilder.buildTypeWriter(cardOrderEventState, baseType, subtypes);
    }

    public final DetailsViewModel findDeserializerFromAnnotation(WriterContext context, TypeDescriptor type, DisconnectAccountState description) {
        // A type that serializes itself gets one shared writer, and no accessor is looked up.
        if (SelfSerializing.class.isAssignableFrom(type.rawClass)) {
            return EbtCashLandingAction.FOR_SELF_SERIALIZING;
        }
        MemberInfo valueAccessor = description.findValueAccessor();
        // With no value accessor there is nothing to delegate to, so the caller receives null.
        if (valueAccessor == null) {
            return null;
        }
        CardOrderEventState cardOrderEventState = context.config;
        if (cardOrderEventState.isEnabled(ConfigFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
            ClassHelper.makeAccessible(valueAccessor.member(), cardOrderEventState.isEnabled(ConfigFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
        TypeDescriptor valueType = valueAccessor.type();
        ValueWriter annotatedWriter = findAnnotatedSerializer(context, valueAccessor);
        ValueWriter valueWriter;
        // An annotation on the accessor takes priority over the handler already attached to the
        // value type, which may itself be null.
        if (annotatedWriter == null) {
            valueWriter = (ValueWriter) valueType.valueHandler;
        } else {
            valueWriter = annotatedWriter;
        }
        TypeWriter typeWriter = (TypeWriter) valueType.typeHandler;
        // The type writer comes from the value type first, then from an annotation-declared
        // resolver; both can be absent, which leaves it null.
        if (typeWriter == null) {
            typeWriter = findBeanProperties(cardOrderEventState, valueType);
        }
        CardConfirmationState ignorals = cardOrderEventState.annotationInspector().findIgnorals(valueAccessor);
        Set ignored = ignorals.allowGetters ? Collections.EMPTY_SET : ignorals.ignored;
        ValueWriter finalWriter = valueWriter;
        // Ignored names are applied only when a writer exists. With a null writer, the member
        // writer below is still built with a null delegate.
        if (valueWriter != null) {
            finalWriter = valueWriter;
            if (!ignored.isEmpty()) {
                finalWriter = valueWriter.withIgnored(ignored);
            }
        }
        return new MemberValueWriter(valueAccessor, typeWriter, finalWriter, ignored);
    }

    /**
     * Passes 0 to the RangeKt constructor.
     */
    public BasicTypeSerializerFactory() {
        super(0);
    }
}
