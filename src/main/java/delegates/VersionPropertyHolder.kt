package delegates
