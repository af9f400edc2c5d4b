/*
 * Supplies a single public, open clone member for the class it is attached to, built from that
 * class's own type parameters and default type.
 */
package builtins;

import descriptors.ClassConstructorDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.TypeParameterDescriptors;

import indexed.CollectionUtilsKt;
import indexed.EmptyList;

import modifiers.Annotations;
import modifiers.AnnotationsHolder;
import modifiers.Modality;
import modifiers.VisibilityHolder;

import names.Name;

import scopes.ClassMemberDescriptor;

import storage.StorageManager;

import types.SimpleType;

import typeutils.TypeUtils;

import java.util.List;

public final class CloneMethodDescriptor extends ClassMemberDescriptor {
    public static final Name CLONE_NAME = Name.identifier("clone");

    @Override
    public final List createMembers() {
        Annotations annotations = AnnotationsHolder.EMPTY;
        ModuleDescriptor moduleDescriptor = containingClass;
        // The new descriptor is owned by containingClass and named clone; its annotations stay
        // empty.
        ClassConstructorDescriptor create = ClassConstructorDescriptor.create(moduleDescriptor, CLONE_NAME, 1, annotations);
        TypeParameterDescriptors typeParameters = moduleDescriptor.getTypeParameters();
        // The return type is the containing class's default type, so clone yields the type of the
        // class that declares it.
        SimpleType type = TypeUtils.getDefaultType(moduleDescriptor).getType();
        // Initialized with a null first argument, the class's type parameters and three empty
        // lists; OPEN lets subclasses override it.
        create.initialize(null, typeParameters, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, type, Modality.OPEN, VisibilityHolder.PUBLIC);
        return CollectionUtilsKt.listOf(create);
    }

    public CloneMethodDescriptor(StorageManager storageManager, ModuleDescriptor moduleDescriptor) {
        super(storageManager, moduleDescriptor);
    }
}
