package sp

/** R8 name of Retrofit's Converter (sp = retrofit2). */
typealias k_2<F, T> = retrofit2.Converter<F, T>
