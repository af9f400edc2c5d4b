/*
 * Implements one Function1 whose behaviour is fixed at construction by an integer case number.
 * invoke casts the two captured values and the call argument to the types that case expects, then
 * runs one of twenty-one bodies. Some cases copy a state holder passed as input with new field
 * values, and some forward an event to a captured callback. The larger cases resolve class
 * descriptors: they try a Kotlin class lookup first and a reflective Java class load second. A
 * caseIndex that does not match the captured types fails with a ClassCastException at the first
 * cast.
 */
package app.coroutine

import annotationqualifiers.AnnotationQualifiers
import annotationqualifiers.QualifierApplicabilityType
import annotations.AnnotationDescriptor
import authsettings.AuthSettingsViewModel
import builtins.KotlinBuiltIns
import builtins.StandardFqNames
import cards.CardProgram
import cardsdata.CardProgramRepository
import classheader.KotlinClassKind
import com.alleria.account.core.impl.main.AccountMainStateHolder
import com.alleria.account.core.impl.main.AccountMainViewModel
import com.alleria.account.core.impl.main.EmployerVO
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.velvinex.impl.controls.ToggleNotificationSetting
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.wallet.CardAccount
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.WalletMainViewState
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.LazyJavaResolverContext
import constraints.ConstrainScope
import constraints.ConstrainedLayoutReference
import constraints.DimensionDescription
import descriptorimpl.EnumEntrySyntheticClassDescriptor
import descriptorimpl.JavaPropertyDescriptor
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.SourceElement
import descriptorutil.DescriptorClassIds
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor
import enhancement.SignatureParts
import functions.DescriptorLambda
import java.io.File
import javalazy.ClassFound
import javalazy.ClassNotFound
import javalazy.FindClassRequest
import javalazy.LazyJavaAnnotationDescriptor
import javalazy.LazyJavaClassDescriptor
import javalazy.LazyJavaClassMemberScope
import javalazy.LazyJavaPackageScope
import javalazy.MemberScopeLambda
import javalazy.SyntheticClassFound
import javaresolver.JavaResolverComponents
import kotlin.NoWhenBranchMatchedException
import metadata.JvmMetadataVersion
import money.Money
import name.ClassId
import name.Name
import organization.OrganizationRepositoryImpl
import overriding.OverridingStrategy
import proto.EnumEntryProto
import reflectjava.ReflectClassIds
import reflectjava.ReflectJavaClass
import reflectjava.ReflectJavaField
import reflectkotlin.ReflectKotlinClass
import reflectloading.ClassLoaders
import reflectloading.ReflectKotlinClasses
import resolveutil.ClassLookupResult
import resolveutil.JavaAnnotations
import results.TaggedValue
import rewardsactions.OfferSelected
import rewardsactions.RewardOffer
import rewardsdata.RewardsLandingData
import scheduling.ScheduledTask
import scheduling.TaskScheduler
import settingssync.PreferencesSyncViewModel
import shared.EnumEntryClassDescriptors
import storage.LockBasedLazyValue
import storage.LockBasedStorageManager
import tracking.InFlightRequest
import tracking.RequestTracker
import typequalifiers.IndexedJavaTypeQualifiers
import typequalifiers.JavaTypeQualifiers
import typequalifiers.TypeAndQualifiers
import types.KotlinType

/**
 * Function object shared by several unrelated lambdas; [caseIndex] selects the body
 * that runs and [first]/[second] hold the values that body captured.
 */
class DispatchLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each branch returns a value that only its caller interprets: Unit for side-effect cases, a
     * copied state object, a descriptor or null, a list, a Boolean, or a qualifiers object. Any
     * caseIndex outside 0 to 19 reaches the qualifier lookup in the else branch.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // Builds auth preferences from the settings' enabled flag and a second flag. The
            // second flag is true only when the card program source, cast to
            // CardProgramRepository, reports one particular card program constant.
            0 -> {
                val settings = first as UserSettings
                val cardProgramSource = (second as AuthPreferencesViewModel).cardProgramSource
                return AuthPreferences(
                    settings.enabled,
                    (cardProgramSource as CardProgramRepository).cardProgram == CardProgram.UberProCard,
                )
            }
            // Passes the captured string to the captured callback; input is ignored.
            1 -> {
                (first as (String) -> Unit).invoke(second as String)
                return Unit
            }
            2 -> {
                // Reports a conflict between the captured member and the member passed as input,
                // in that argument order.
                val strategy = first as OverridingStrategy
                val firstMember = second as CallableMemberDescriptor
                strategy.overrideConflict(firstMember, input as CallableMemberDescriptor)
                return Unit
            }
            3 -> {
                // Only organizationName and file are replaced. A null captured file still replaces
                // any earlier file in the copy.
                val holder = input as DirectDepositShareStateHolder
                return holder.copy(
                    organizationName = (first as OrganizationSettings).name,
                    file = second as File?,
                )
            }
            // Builds a synthetic class descriptor for the enum entry named by input, taking the
            // storage manager from the enum class's decoding context.
            4 -> {
                val descriptors = first as EnumEntryClassDescriptors
                val enumClass = second as DeserializedClassDescriptor
                val decodingContext = enumClass.context
                val name = input as Name
                // A name with no entry proto in the map returns null, so no enum entry class
                // exists for that name.
                val proto = descriptors.enumEntryProtos[name] as EnumEntryProto?
                return if (proto != null) {
                    // The entry's annotations come from a DescriptorLambda that carries the enum
                    // class and this entry's proto, on the same storage manager as the descriptor
                    // itself.
                    EnumEntrySyntheticClassDescriptor.create(
                        decodingContext.components.storageManager,
                        enumClass,
                        name,
                        descriptors.enumMemberNames,
                        DeserializedAnnotations(
                            decodingContext.components.storageManager,
                            DescriptorLambda(6, enumClass, proto),
                        ),
                        SourceElement.NO_SOURCE,
                    )
                } else {
                    null
                }
            }
            // Same computation as case 0, but the card program source is read from a
            // PreferencesSyncViewModel.
            5 -> {
                val settings = first as UserSettings
                val cardProgramSource = (second as PreferencesSyncViewModel).cardProgramSource
                return AuthPreferences(
                    settings.enabled,
                    (cardProgramSource as CardProgramRepository).cardProgram == CardProgram.UberProCard,
                )
            }
            // userLocation may be null, and it replaces the holder's earlier location either way.
            6 -> {
                val holder = input as RewardsLandingStateHolder
                return holder.copy(
                    offers = (first as RewardsLandingData).offers,
                    userLocation = second as LatLng?,
                )
            }
            // Wraps the offer's id in an OfferSelected event and passes it to the captured
            // handler; input is ignored.
            7 -> {
                (first as (OfferSelected) -> Unit).invoke(OfferSelected((second as RewardOffer).id))
                return Unit
            }
            8 -> {
                // Places the element between two captured references. Its start follows first's
                // end and its end precedes second's start, while top and bottom pin to the parent.
                val scope = input as ConstrainScope
                scope.start.linkTo((first as ConstrainedLayoutReference).end)
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.end.linkTo((second as ConstrainedLayoutReference).start)
                scope.bottom.linkTo(parent.bottom)
                // Because both horizontal ends are linked, the spread dimension lets the width
                // fill the space between the two references.
                scope.width = DimensionDescription("spread")
                return Unit
            }
            9 -> {
                val holder = input as AccountMainStateHolder
                val selectedId = first as String?
                val locations = ((second as AccountMainViewModel).organizationRepository as OrganizationRepositoryImpl)
                    .requireOrganization().locations
                // Each location becomes an EmployerVO whose selected flag is true only when a
                // non-null selectedId equals that location's id. For example, selectedId "b" over
                // locations a, b and c marks only b, and a null selectedId marks none.
                val employers = locations.map { location ->
                    EmployerVO(
                        location,
                        if (selectedId != null) location.id == selectedId else false,
                        2131230998,
                    )
                }
                // selectedLocationId is set from the same captured id, so the stored selection and
                // the employer flags agree.
                return holder.copy(selectedLocationId = first as String?, employers = employers)
            }
            // Builds a toggle event from the setting's type and the Boolean input, then passes it
            // to the captured handler.
            10 -> {
                (first as (ToggleNotificationSetting) -> Unit).invoke(
                    ToggleNotificationSetting((second as NotificationSetting).type, input as Boolean),
                )
                return Unit
            }
            11 -> {
                // Account and transaction list are replaced in one copy call; every other field of
                // the holder keeps its value.
                val holder = input as WalletMainStateHolder
                return holder.copy(
                    cardAccount = first as CardAccount,
                    transactions = second as List<Nothing>,
                )
            }
            12 -> {
                val viewState = input as WalletMainViewState
                val cardSection = viewState.cardSection
                val account = first as CardAccount
                // The nested card section is copied as well. balance is recomputed from the new
                // account through availableBalance, amount comes from the captured Money, and
                // other view-state fields are kept.
                return viewState.copy(
                    cardSection = cardSection.copy(
                        cardAccount = account,
                        balance = account.availableBalance(),
                        amount = second as Money,
                    ),
                )
            }
            // Removes the captured task from the scheduler's registry; input is ignored.
            13 -> {
                (first as TaskScheduler).registry.unregister(second as ScheduledTask)
                return Unit
            }
            14 -> {
                val settings = first as UserSettings
                val cardProgramSource = (second as AuthSettingsViewModel).cardProgramSource
                return AuthPreferences(
                    settings.enabled,
                    (cardProgramSource as CardProgramRepository).cardProgram == CardProgram.UberProCard,
                )
            }
            15 -> {
                val tracker = first as RequestTracker
                val request = second as InFlightRequest
                // The comparison and the clear run as one step under the tracker's lock. A writer
                // that holds the same lock therefore cannot store a newer request between them and
                // have it wiped.
                synchronized(tracker.lock) {
                    // Only clear the slot if it still holds this request.
                    if (tracker.activeRequest.value === request) {
                        tracker.activeRequest.value = null
                    }
                }
                return Unit
            }
            16 -> {
                val scope = first as LazyJavaClassMemberScope
                val context = second as LazyJavaResolverContext
                val name = input as Name
                val owner = scope.ownerDescriptor
                // Resolves a nested class by name in three tiers: indexed nested Java classes,
                // then generated nested names, then enum entry fields. The first index that
                // contains the name decides the result, and a miss inside that tier returns null
                // without trying the later tiers.
                var result: ClassDescriptor? = null
                if ((scope.nestedClassIndex.invoke() as Set<*>).contains(name)) {
                    val classFinder = (context.components as JavaResolverComponents).reflectClassFinder
                    // The owner must have a class id; if it is null, the non-null assertion
                    // throws.
                    val classId = DescriptorClassIds.classId(owner)!!.createNestedClassId(name)
                    val packageFqName = classId.packageFqName
                    val relativeName = classId.relativeClassName.unsafe.value.replace('.', '$')
                    // The binary name keeps the package with dots and joins nested segments with
                    // '$'. For example, package a.b with relative name Outer.Inner gives
                    // a.b.Outer$Inner, and in the root package only Outer$Inner is used.
                    val className = if (!packageFqName.unsafe.isRoot()) {
                        packageFqName.unsafe.value + "." + relativeName
                    } else {
                        relativeName
                    }
                    // When tryLoadClass returns null, no descriptor is built and result stays
                    // null.
                    val loadedClass = ClassLoaders.tryLoadClass(classFinder.classLoader as ClassLoader, className)
                    val javaClass = if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                    if (javaClass != null) {
                        result = LazyJavaClassDescriptor(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val generated = buildList<ClassDescriptor> { }
                    val size = generated.size
                    // Zero generated classes leave the result null. Exactly one becomes the
                    // result, and more than one with the same name throws IllegalStateException.
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException(
                                ("Multiple classes with same name are generated: " + generated).toString(),
                            )
                        }
                        result = generated.single()
                    }
                } else {
                    // Enum entries are looked up in an index of fields keyed by name; a name that
                    // is absent returns null.
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (field != null) {
                        val components = context.components as JavaResolverComponents
                        val enumEntryNames = LockBasedLazyValue(
                            components.storageManager as LockBasedStorageManager,
                            MemberScopeLambda(scope, 2),
                        )
                        // Both the annotations and the source element are derived from the Java
                        // field, so the synthetic entry class refers to that field.
                        result = EnumEntrySyntheticClassDescriptor.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            enumEntryNames,
                            JavaAnnotations.resolveAnnotations(context, field),
                            components.sourceElementFactory.source(field),
                        )
                    }
                }
                return result
            }
            17 -> {
                val property = first as JavaPropertyDescriptor
                val scope = second as LazyJavaClassMemberScope
                val accessorName = input as Name
                // When the property's own name equals the requested name, the property alone is
                // returned.
                return if (property.name == accessorName) {
                    listOf(property)
                } else {
                    // Declared accessors are searched before supertype accessors, but the
                    // concatenation puts supertype results first and declared ones after them.
                    val declared = scope.searchDeclaredAccessors(accessorName)
                    scope.searchSupertypeAccessors(accessorName) + declared
                }
            }
            18 -> {
                // Finds a top-level class in this package. It looks for a Kotlin class first: from
                // the request's Java class when the request carries one, otherwise through the
                // Kotlin class finder by class id. Kotlin classes of kind CLASS are deserialized
                // from their metadata, and the code falls back to a reflective Java class
                // descriptor when no Kotlin class is found.
                val scope = first as LazyJavaPackageScope
                val outerContext = scope.outerContext
                val context = second as LazyJavaResolverContext
                val components = context.components as JavaResolverComponents
                val request = input as FindClassRequest
                val packageFragment = scope.ownerDescriptor
                // The class id joins the package fragment's name with the requested short name;
                // for example, package a.b and name C give a.b.C.
                val requestClassId = ClassId(packageFragment.fqName, request.name)
                var javaClass = request.javaClass
                val kotlinClassResult: TaggedValue?
                if (javaClass != null) {
                    val kotlinClassFinder = components.kotlinClassFinder
                    (outerContext.components as JavaResolverComponents).deserializedResolver.components.configuration
                    // The Java class's fully qualified name is loaded through the Kotlin class
                    // finder's class loader. A class with no fully qualified name gives no Kotlin
                    // result.
                    val className = javaClass.fqName()?.unsafe?.value
                    val loadedClass = if (className != null) {
                        ClassLoaders.tryLoadClass(kotlinClassFinder.classLoader as ClassLoader, className)
                    } else {
                        null
                    }
                    val foundClass = if (loadedClass != null) ReflectKotlinClasses.create(loadedClass) else null
                    // Wrapping the found class in a TaggedValue gives both branches the same
                    // result type, so the unwrap that follows treats them alike.
                    kotlinClassResult = if (foundClass != null) TaggedValue(foundClass, 27) else null
                } else {
                    val kotlinClassFinder = components.kotlinClassFinder
                    (outerContext.components as JavaResolverComponents).deserializedResolver.components.configuration
                    kotlinClassResult = kotlinClassFinder.findKotlinClassOrContent(requestClassId, JvmMetadataVersion.INSTANCE)
                }
                val kotlinClass = if (kotlinClassResult != null) kotlinClassResult.value as ReflectKotlinClass? else null
                val kotlinClassId = if (kotlinClass != null) ReflectClassIds.classId(kotlinClass.klass) else null
                var result: ClassDescriptor? = null
                // Nested and local Kotlin classes are not resolved here and return null. When no
                // Kotlin class id exists, the code still goes on to the Java fallback.
                if (kotlinClassId == null || !kotlinClassId.isNestedClass() && !kotlinClassId.isLocal) {
                    var lookupResult: ClassLookupResult = ClassNotFound.INSTANCE
                    if (kotlinClass != null) {
                        // Only kind CLASS is deserialized. Any other kind marks the lookup as
                        // synthetic, which returns null and skips the Java fallback.
                        if (kotlinClass.header.kind == KotlinClassKind.CLASS) {
                            val resolver = (outerContext.components as JavaResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components.classDeserializer.deserializeClass(
                                    ReflectClassIds.classId(kotlinClass.klass),
                                    classData,
                                )
                            }
                            // Missing class data or a null deserialization result leaves the
                            // lookup as ClassNotFound, which falls through to the Java path.
                            if (descriptor != null) {
                                lookupResult = ClassFound(descriptor)
                            }
                        } else {
                            lookupResult = SyntheticClassFound.INSTANCE
                        }
                    }
                    if (lookupResult is ClassFound) {
                        result = lookupResult.descriptor
                    } else if (lookupResult !is SyntheticClassFound) {
                        if (lookupResult !is ClassNotFound) {
                            // The three known outcomes are handled one by one, and any other
                            // ClassLookupResult subtype throws.
                            throw NoWhenBranchMatchedException()
                        }
                        // When the request carries no Java class, the binary name is built from
                        // the requested class id the same way as in case 16 and loaded
                        // reflectively.
                        if (javaClass == null) {
                            val classFinder = components.reflectClassFinder
                            val packageFqName = requestClassId.packageFqName
                            val relativeName = requestClassId.relativeClassName.unsafe.value.replace('.', '$')
                            val className = if (!packageFqName.unsafe.isRoot()) {
                                packageFqName.unsafe.value + "." + relativeName
                            } else {
                                relativeName
                            }
                            val loadedClass = ClassLoaders.tryLoadClass(classFinder.classLoader as ClassLoader, className)
                            javaClass = if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                        }
                        // A Java class from either source is accepted only under the package check
                        // below; otherwise result stays null.
                        if (javaClass != null) {
                            val fqName = javaClass.fqName()
                            // Only top-level classes that live directly in this package are resolved here.
                            if (fqName != null && !fqName.unsafe.isRoot() && fqName.parent() == packageFragment.fqName) {
                                result = LazyJavaClassDescriptor(context, packageFragment, javaClass, null)
                            }
                        }
                    }
                }
                return result
            }
            19 -> {
                val signatureParts = first as SignatureParts
                val typeAndQualifiers = second as TypeAndQualifiers
                val type = typeAndQualifiers.type
                val annotation = input as AnnotationDescriptor
                // Lazy Java annotations count as type-use without further checks when they are
                // flagged as freshly supported or when the container applies to type parameter
                // bounds.
                if (annotation is LazyJavaAnnotationDescriptor) {
                    if (annotation.isFreshlySupportedTypeUseAnnotation ||
                        signatureParts.containerApplicabilityType == QualifierApplicabilityType.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }
                // Other annotations are examined further only when the type's classifier is a
                // primitive array type; any other type, or no type, gives false.
                if (type != null) {
                    val classifier = (type as KotlinType).typeConstructor().declarationDescriptor()
                    if (classifier != null && KotlinBuiltIns.getPrimitiveArrayType(classifier) != null) {
                        val targetAnnotation = AnnotationQualifiers.findAnnotation(annotation, StandardFqNames.target)
                        if (targetAnnotation != null) {
                            val targetNames = AnnotationQualifiers.enumArgumentNames(targetAnnotation, false)
                            // If the annotation's Target lists any enum names, the result is true
                            // exactly when one of them is TYPE. For example, [FIELD, TYPE] gives
                            // true and [FIELD] gives false, and a missing or empty list falls
                            // through to false.
                            if (!targetNames.isEmpty()) {
                                for (targetName in targetNames) {
                                    if (targetName == "TYPE") {
                                        return true
                                    }
                                }
                                return false
                            }
                        }
                    }
                }
                return false
            }
            else -> {
                val indexed = first as IndexedJavaTypeQualifiers?
                val defaults = second as Array<JavaTypeQualifiers>
                // Looks up qualifiers for an index. An explicit entry in the indexed map wins,
                // then the defaults entry when the index is in bounds, otherwise NONE. For
                // example, index 3 with no indexed entry and a two-element defaults array returns
                // NONE.
                val index = (input as Number).toInt()
                // A null indexed object is allowed and goes straight to the defaults array.
                if (indexed != null) {
                    val qualifiers = indexed.byIndex[index]
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                return if (index >= 0 && index < defaults.size) defaults[index] else JavaTypeQualifiers.NONE
            }
        }
    }
}
