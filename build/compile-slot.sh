# Sourced before a whole-tree compile by build/check.sh and build/prune.py --slot: at most three such
# compiles run at once (they share the machine's memory); waits for a free slot and holds it on fd 9.
slot() { for i in 1 2 3; do exec 9>/tmp/check-slot-$i.lock; flock -n 9 && return 0; done; return 1; }
until slot; do sleep 5; done
