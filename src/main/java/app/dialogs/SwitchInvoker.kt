/*
 * Bundles many unrelated small actions behind one Function0: the integer id picks a branch of
 * invoke, and arg0 and arg1 are cast to whatever that branch expects. Several branches build a UI
 * event from arg1 and pass it to a callback held in arg0, push a fragment, or dismiss a dialog,
 * and then return Unit. Others build or look up type-system objects: they resolve a member by its
 * JVM signature, turn type arguments into KTypeProjection lists, create built-in classes, copy
 * resolver components, or merge default qualifiers. One branch drives an HTTP/2 frame reader until
 * the stream ends and then closes the connection. The three fields are set once at construction,
 * and invoke only reads them.
 */
package app.dialogs

import annotated.AnnotatedItem
import annotated.AnnotationList
import annotationvalues.AnnotationEntries
import builtins.BuiltInClassFactory
import builtins.BuiltInsCustomizer
import builtins.ClassMemberScope
import builtins.JvmBuiltInsItem
import closing.Closing
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.list.StatementGroupClicked
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity
import com.alleria.wallet.core.impl.main.OpenTransaction
import com.alleria.wallet.core.impl.main.OpenUberTransactions
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import compactsets.CompactSet
import components.ComponentSet
import components.LazyStringValue
import connections.SelectConnectionItem
import deserialization.DeserializationContext
import deserialized.AliasItem
import deserialized.DeserializedOwner
import descriptorimpl.AliasBase
import descriptorimpl.AliasConstructor
import descriptorimpl.ClassConstructorItem
import descriptorimpl.ClassItem
import descriptorimpl.DefaultUiState
import descriptorimpl.FunctionBase
import descriptorimpl.SourcedItem
import descriptorimpl.TypeParameterItem
import descriptors.AccountTypeState
import descriptors.AnnotatedDeclaration
import descriptors.ClassLookup
import descriptors.ConstructorMember
import descriptors.DeclarationItem
import descriptors.DeclarationKind
import descriptors.FunctionMember
import disconnect.DisconnectAccountState
import holders.ComponentHolder
import http2.FrameConnection
import http2.FrameError
import http2.FrameReader
import java.io.IOException
import java.util.Collections
import javadescriptors.JavaClassItem
import javadescriptors.JavaPackageFragment
import javadescriptors.PackageFragmentItem
import javaelements.JavaTypeRef
import javamodel.JavaPackageItem
import javaresolve.JavaResolverComponents
import javaresolve.LazyPackageResolver
import javaresolve.ResolverContext
import javaresolve.TypeParameterSource
import jvmnames.JvmNames
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lambdas.DeferredCall
import lazyscopes.LazyMemberScope
import lifecycle.NavigationGuard
import app.jalrotor.HandleLocationClick
import app.jalrotor.LocationUi
import names.MemberName
import app.map2.HandleOfferItemClick
import refinement.SupertypeHolder
import refinement.TypeRefiner
import reflection.AddressSubmitState
import reflection.ConfettiEventState2
import reflection.DescriptorRendering
import reflection.ReflectionException
import reflection.SignatureMapper
import reflection.TypeRefinement
import resolve.ClassIds
import scan.ColorsLambda
import scan.ScanResult
import scopes.MissingClasses
import storage.LockedStorage
import transfer.TransferResultAction
import typeresolution.DefaultQualifiers
import types.AttributeSet
import types.EbtCashLandingViewState
import types.NoneState
import types.ParameterItem
import types.ScanResultProvider
import types.SortableItem
import types.TypeFactory
import valueclasses.ValueClasses

/**
 * Runs one of several small actions, chosen by [id], on the two stored values.
 */
class SwitchInvoker(
    @JvmField val id: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : Function0<Any?> {

    // Takes the two values in the opposite order.
    constructor(id: Int, arg1: Any?, arg0: Any?, reversed: Boolean) : this(id, arg0, arg1)

    /**
     * Each branch casts arg0 and arg1 to the types it needs, so pairing an id with values of other
     * types fails with a ClassCastException at the first cast. Branches that only cause side
     * effects return Unit, and the others return the object they build or find.
     */
    override fun invoke(): Any? {
        val unit = Unit

        // Ids 0 through 28 each have their own branch. Any other id, negative ones included, falls
        // through to the final else branch.
        when (id) {
            // The action in arg0 runs before the dialog in arg1 is dismissed. If the action
            // throws, the dialog stays open.
            0 -> {
                (arg0 as Function0<Unit>).invoke()
                (arg1 as SimpleDialog).dismiss()
                return unit
            }

            // Only the id of the LocationUi is passed on, together with the fixed flag false.
            1 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    HandleLocationClick(
                        (arg1 as LocationUi).id,
                        false
                    )
                )
                return unit
            }

            // Ids 2, 3 and 4 differ only in which bank-connection view item they cast arg1 to. All
            // three wrap that item in the same SelectConnectionItem event.
            2 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    SelectConnectionItem((arg1 as BankConnectionAccountViewItem))
                )
                return unit
            }

            3 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    SelectConnectionItem((arg1 as BankConnectionInstitutionViewItem))
                )
                return unit
            }

            4 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    SelectConnectionItem((arg1 as BankConnectionDisconnectViewItem))
                )
                return unit
            }

            // The holder's components must be a DisconnectAccountState whose first part is a
            // ComponentSet and whose second part is a DeserializationContext. The scan result is
            // loaded with that loader in that context.
            5 -> {
                val holder = arg0 as ComponentHolder
                val result = arg1 as ScanResult
                val state = holder.components as DisconnectAccountState
                return (state.first as ComponentSet).loader.load(
                    result,
                    state.second as DeserializationContext
                )
            }

            6 -> {
                val source = arg0 as DeserializedOwner
                val colors = arg1 as ColorsLambda
                // The result of loadAll is copied into a List before it is returned.
                return (source.context.components as ComponentSet).loader.loadAll(source.owner, colors).toList()
            }

            7 -> {
                val activity = arg0 as PasscodeBiometricsCoordinatorActivity
                // When NavigationGuard.canNavigate returns false, nothing is pushed, but the
                // branch still returns Unit.
                if (NavigationGuard.canNavigate(activity)) {
                    activity.pushFragment(
                        TransferResultAction(
                            (arg1 as PasscodeEntryInput),
                            15
                        )
                    )
                }
                return unit
            }

            // Ids 8, 19, 24 and 25 follow the same pattern: they wrap arg1 in an event or command
            // and hand it to the callback in arg0. Ids 24 and 25 pass only the transactions or the
            // single transaction taken from the row item.
            8 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    HandleOfferItemClick(
                        (arg1 as FeaturedOffer)
                    )
                )
                return unit
            }

            // Finds exactly one function or constructor in container whose JVM signature string
            // equals the stored signature. The name "<init>" selects constructors, and any other
            // name selects functions with that identifier.
            9 -> {
                val function = arg0 as ConfettiEventState2
                val name = arg1 as String
                val container = function.container
                val signature = function.signature
                val members: Iterable<*>
                val matching = ArrayList<Any?>()
                if (name == "<init>") {
                    members = (container.getConstructorDescriptors() as Iterable<*>).toList()
                    for (member in members) {
                        val constructor = member as ConstructorMember
                        val jvmSignature: String
                        if (constructor.isPrimary()) {
                            // A primary constructor of a value class must map to a signature that
                            // starts with "constructor-impl" and ends with ")V". Otherwise require
                            // throws an IllegalArgumentException.
                            if (ValueClasses.isValueClass(constructor.getContainingDeclaration())) {
                                // Constructors of value classes are compiled to a static "constructor-impl" method.
                                val mapped = SignatureMapper.mapSignature(constructor).asString()
                                require(mapped.startsWith("constructor-impl") && mapped.endsWith(")V")) {
                                    "Invalid signature of $constructor: $mapped"
                                }
                                // The !! throws a NullPointerException when the containing class
                                // has no class id.
                                val classId = ClassIds.classIdOf(constructor.getContainingDeclaration())!!
                                // Only the trailing V is replaced by the class descriptor. For
                                // example, "constructor-impl(I)V" becomes "constructor-impl(I)"
                                // followed by the descriptor JvmNames gives for the class id, so
                                // the signature ends in that class rather than in void.
                                jvmSignature = mapped.removeSuffix("V") + JvmNames.descriptorOf(classId.asString())
                            } else {
                                jvmSignature = SignatureMapper.mapSignature(constructor).asString()
                            }
                        } else {
                            jvmSignature = SignatureMapper.mapSignature(constructor).asString()
                        }
                        if (jvmSignature == signature) {
                            matching.add(member)
                        }
                    }
                } else {
                    members = container.getFunctions(MemberName.identifier(name)) as Iterable<*>
                    for (member in members) {
                        if (SignatureMapper.mapSignature(member as FunctionMember).asString() == signature) {
                            matching.add(member)
                        }
                    }
                }
                // Zero matches and two or more matches both end here. The message lists every
                // candidate, one per line, or ends with " no members found" when the rendering is
                // empty.
                if (matching.size != 1) {
                    val rendered = members.joinToString("\n", transform = DescriptorRendering.RENDER)
                    val message = "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        (if (rendered.length == 0) " no members found" else "\n" + rendered)
                    throw ReflectionException(message)
                }
                return matching.single() as FunctionMember
            }

            // Turns the type arguments of a refined type into KTypeProjection values in the same
            // order. A type with no arguments yields an empty list.
            10 -> {
                val refinement = arg1 as TypeRefinement
                val computeJavaType = arg0 as Function0<*>?
                var result: Any = emptyList<Any>()
                val arguments = refinement.type.getArguments()
                if (!arguments.isEmpty()) {
                    // The parameter types are computed lazily and shared by every argument. In
                    // PUBLICATION mode, concurrent first calls may each compute the value, but
                    // only one result is kept.
                    val parameterTypes = LazyStringValue.let {
                        lazy(LazyThreadSafetyMode.PUBLICATION, AddressSubmitState(refinement, 1))
                    }
                    result = arguments.mapIndexed { index, item ->
                        val argument = item as ParameterItem
                        // For example, arguments (String, *) give [KTypeProjection(INVARIANT,
                        // String), STAR]. A star projection carries no type, so it skips the
                        // wrapping below.
                        if (argument.isStarProjection()) {
                            KTypeProjection.STAR
                        } else {
                            val argumentType = argument.getType()
                            // Each argument gets a lazy Java type only when computeJavaType is
                            // non-null. Otherwise its TypeRefinement gets null.
                            val projectedType = TypeRefinement(
                                argumentType,
                                if (computeJavaType == null) null else LazyStringValue(
                                    refinement,
                                    index,
                                    parameterTypes
                                )
                            )
                            // The mapping depends on the declaration order of the projection-kind
                            // enum: ordinal 0 is invariant, 1 is in and 2 is out. Reordering that
                            // enum would silently swap the variances.
                            when (argument.getProjectionKind().ordinal) {
                                0 -> KTypeProjection(KVariance.INVARIANT, projectedType)
                                1 -> KTypeProjection(KVariance.IN, projectedType)
                                2 -> KTypeProjection(KVariance.OUT, projectedType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                return result
            }

            11 -> {
                // The value returned by the computation must be a SortableItem, or the cast
                // throws.
                val provider = arg1 as ScanResultProvider
                return provider.computation.invoke() as SortableItem
            }

            12 -> {
                val annotationClass = arg0 as Class<*>
                val values = arg1 as Map<*, *>
                // Builds text of the form "@" + canonical name + "(" + entries joined by ", " +
                // ")". With an empty map and canonical name a.B, the result is "@a.B()". A local
                // or anonymous class has a null canonical name, which appends "null".
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                values.entries.joinTo(builder, ", ", "(", ")", transform = AnnotationEntries.RENDER)
                return builder.toString()
            }

            13 -> {
                val holder = arg0 as SupertypeHolder
                val refiner = arg1 as TypeRefiner
                // The supertypes are computed on first access through the Lazy. A null value is
                // treated as no supertypes, so an empty list is returned.
                val supertypes = (holder.supertypes as Lazy<*>).value as List<*>? ?: emptyList<Any>()
                return supertypes.map { (it as EbtCashLandingViewState).refine(refiner) }
            }

            14 -> {
                val connection = arg1 as FrameConnection
                val reader = arg0 as FrameReader
                // Both codes start as INTERNAL_ERROR. An exception other than IOException leaves
                // them unchanged, so the connection closes with INTERNAL_ERROR and the exception
                // propagates after the finally block.
                var connectionErrorCode = FrameError.INTERNAL_ERROR
                var streamErrorCode = FrameError.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first frame is read with the flag true and must succeed. If no SETTINGS
                    // preface arrives, an IOException is thrown, which ends in PROTOCOL_ERROR
                    // below.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Reads frames until the stream ends.
                    while (reader.nextFrame(false, this)) {
                    }
                    // A normal end of input closes the connection with NO_ERROR and any open
                    // streams with CANCEL.
                    connectionErrorCode = FrameError.NO_ERROR
                    streamErrorCode = FrameError.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = FrameError.PROTOCOL_ERROR
                    streamErrorCode = FrameError.PROTOCOL_ERROR
                } finally {
                    // The connection is closed before the reader. Any IOException caught above is
                    // passed along so the close can report it.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    Closing.closeQuietly(reader)
                }
                return unit
            }

            15 -> {
                // Creates an abstract interface named BuiltInClassFactory.CLASS_NAME. It sits in
                // the container the provider returns for the module, and its only supertype is the
                // built-in Any type.
                val factory = arg0 as BuiltInClassFactory
                val storage = arg1 as LockedStorage
                val module = factory.module
                val container = factory.containerProvider.invoke(module) as DeclarationItem
                val classItem = ClassItem(
                    container, BuiltInClassFactory.CLASS_NAME,
                    AccountTypeState.ABSTRACT, DeclarationKind.INTERFACE,
                    listOf(module.builtIns.getAnyType()),
                    storage
                )
                // initialize is called only after the ClassMemberScope exists, because that scope
                // needs the class item itself. It gets an empty set and null for its last two
                // arguments.
                classItem.initialize(ClassMemberScope(storage, classItem), emptySet<Any>(), null)
                return classItem
            }

            16 -> {
                val builtIns = arg0 as JvmBuiltInsItem
                val storage = arg1 as LockedStorage
                val module = builtIns.getBuiltInsModule()
                return BuiltInsCustomizer(module, storage, DeferredCall(builtIns, 21))
            }

            17 -> {
                val customizer = arg0 as BuiltInsCustomizer
                val storage = arg1 as LockedStorage
                val module = customizer.getSettings().module
                val classId = BuiltInClassFactory.CLASS_ID
                // Looks up BuiltInClassFactory.CLASS_ID in the customizer's module.
                // MissingClasses, built from the same storage and module, is passed as the
                // fallback for a class that is not found.
                return ClassLookup.findClass(
                    module,
                    classId,
                    MissingClasses(storage, customizer.getSettings().module)
                ).getDefaultType()
            }

            18 -> {
                val javaClass = arg0 as JavaClassItem
                val outer = arg1 as AnnotatedDeclaration.Outer
                val context = javaClass.context
                val components = context.components as JavaResolverComponents
                // Every component is passed in the same order as the JavaResolverComponents
                // constructor parameters, so that order must be kept if that constructor changes.
                // The new context keeps the original type-parameter resolver and default
                // qualifiers.
                val copiedComponents = JavaResolverComponents(
                    components.storageManager, components.classFinder, components.binaryClassFinder,
                    components.deserializedResolver, components.signaturePropagator, components.errorReporter,
                    components.propertyInitializer, components.samResolver, components.sourceFactory,
                    components.moduleClassResolver, components.packagePartProvider, components.loopChecker,
                    components.lookupTracker, components.module, components.reflectionTypes,
                    components.qualifierResolver, components.signatureEnhancement, components.classesTracker,
                    components.settings, components.typeChecker, components.enhancementState,
                    components.moduleResolver
                )
                val copiedContext = ResolverContext(
                    copiedComponents,
                    context.typeParameterResolver as TypeParameterSource,
                    context.defaultQualifiers as Lazy<DefaultQualifiers?>
                )
                val containingDeclaration = javaClass.getContainingDeclaration()
                // The new JavaClassItem keeps the original containing declaration and Java class,
                // and differs only in the copied context and the given outer.
                return JavaClassItem(copiedContext, containingDeclaration, javaClass.javaClass, outer)
            }

            19 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    StatementGroupClicked((arg1 as StatementCellElement.StatementGroupElement))
                )
                return unit
            }

            20 -> {
                val attributes = AttributeSet.EMPTY
                val constructor = (arg1 as TypeParameterItem).getTypeConstructor()
                val arguments = Collections.emptyList<Any>()
                val computation = DeferredCall(this, 26)
                // The result is a non-nullable simple type with empty attributes and no arguments.
                // Its member scope is a LazyMemberScope with no locking, built from the deferred
                // computation.
                return TypeFactory.simpleType(
                    LazyMemberScope(LockedStorage.NO_LOCKS, computation),
                    attributes, constructor,
                    arguments, false
                )
            }

            21 -> {
                val mutableSet = CompactSet()
                // Each function overridden by arg1 is substituted with the NoneState in arg0. The
                // results are collected into a CompactSet.
                for (function in (arg1 as FunctionBase).getOverriddenFunctions() as Collection<FunctionMember>) {
                    mutableSet.add(function.substitute(arg0 as NoneState))
                }
                return mutableSet
            }

            22 -> {
                val original = arg0 as AliasConstructor
                val constructor = arg1 as ClassConstructorItem
                val storage = original.storage
                val alias = original.alias
                val annotations = (constructor as AnnotatedItem).annotations
                val function = constructor as FunctionBase
                val kind = function.kind
                val aliasDeclaration = original.alias
                val source = (aliasDeclaration as SourcedItem).getSource()
                // The copy is built before the check below, but it is returned only when the alias
                // expands to a class.
                val copy: FunctionBase = AliasConstructor(storage, alias, constructor, original, annotations, kind, source)
                val expandedAlias = aliasDeclaration as AliasItem
                // When the alias has no expanded class, no substitutor is made and the branch
                // returns null.
                val substitutor = if (expandedAlias.expandedClass() == null) {
                    null
                } else {
                    NoneState.create(expandedAlias.expandedType())
                }
                var result: Any? = null
                if (substitutor != null) {
                    // A missing receiver parameter stays null. Context receivers are substituted
                    // one by one, and their order is kept.
                    val receiver = function.receiverParameter?.substitute(substitutor)
                    val contextReceivers = function.getContextReceiverParameters().map {
                        (it as DefaultUiState).substitute(substitutor)
                    }
                    val aliasBase = aliasDeclaration as AliasBase
                    // The copy uses the alias's declared type parameters and visibility, together
                    // with the original's value parameters, and it is always FINAL. The !! throws
                    // a NullPointerException if the original has no return type yet.
                    copy.initialize(
                        null, receiver, contextReceivers,
                        aliasBase.getDeclaredTypeParameters(), original.getValueParameters(),
                        original.returnType!!, AccountTypeState.FINAL, aliasBase.visibility
                    )
                    result = copy
                }
                return result
            }

            23 -> {
                val context = arg0 as ResolverContext
                val typeRef = arg1 as JavaTypeRef
                // Returns the default type of the built-in class that matches the kind of the Java
                // type reference.
                return (context.components as JavaResolverComponents).module.getBuiltIns()
                    .classFor(typeRef.kind)
                    .getDefaultType()
            }

            24 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    OpenUberTransactions(
                        (arg1 as TransactionRowItem.GroupedUberTransactions).transactions
                    )
                )
                return unit
            }

            25 -> {
                (arg0 as Function1<Any, Unit>).invoke(
                    OpenTransaction((arg1 as TransactionRowItem.TransactionItem).transaction)
                )
                return unit
            }

            26 -> {
                val context = arg0 as ResolverContext
                val annotations = (arg1 as AnnotatedDeclaration).annotations
                // Ids 26 and 27 compute the same thing: the context's default qualifiers, read
                // from its Lazy and possibly null, merged with the annotations. They differ only
                // in where those annotations come from: a declaration here, a bare list in 27.
                return (context.components as JavaResolverComponents).qualifierResolver.merge(
                    (context.defaultQualifiers as Lazy<*>).value as DefaultQualifiers?,
                    annotations
                )
            }

            27 -> {
                val context = arg0 as ResolverContext
                val annotations = arg1 as AnnotationList
                return (context.components as JavaResolverComponents).qualifierResolver.merge(
                    (context.defaultQualifiers as Lazy<*>).value as DefaultQualifiers?,
                    annotations
                )
            }

            28 -> {
                val resolver = arg0 as LazyPackageResolver
                val javaPackage = arg1 as JavaPackageItem
                // The new fragment shares the resolver's context.
                return PackageFragmentItem(resolver.context, javaPackage)
            }

            else -> {
                // This branch runs for every id not listed above. It always returns null.
                val context = arg0 as ResolverContext
                val fragment = arg1 as JavaPackageFragment
                val finder = (context.components as JavaResolverComponents).classFinder
                val packageName = fragment.packageItem.fqName
                // The class finder knows no class names of the package up front.
                return null
            }
        }
    }
}
